/*
 * Runnable that caps a bitmap's longer side at 1080 pixels, stores the result in the owner's
 * result field and then posts the owner's applyResult to the activity's UI thread. The field is
 * written before the post, so applyResult sees the scaled bitmap when it runs.
 */
package app.callbacks2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleBitmapTask implements Runnable {
    public final Bitmap resource;
    public final EditAreaBitmapTarget owner;
    public final EditAreaActivity activity;

    @Override
    public final void run() {
        Bitmap bitmap = this.resource;
        EditAreaBitmapTarget editAreaBitmapTarget = this.owner;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Intrinsics.checkNotNullParameter(editAreaBitmapTarget, "this$0");
        Intrinsics.checkNotNullParameter(activity, "this$1");
        Bitmap scaledBitmap = bitmap;
        // For example, 1500x3000 becomes 540x1080 (1500 * 1080 / 3000) and 3000x1500 becomes
        // 1080x540; a longer side of exactly 1080 is not scaled.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1080) {
            scaledBitmap = bitmap.getHeight() > bitmap.getWidth() ? Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 1080) / bitmap.getHeight(), 1080, true) : Bitmap.createScaledBitmap(bitmap, 1080, (bitmap.getHeight() * 1080) / bitmap.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, filter)");
        }
        editAreaBitmapTarget.result = scaledBitmap;
        // runOnUiThread runs the method at once when already on the UI thread and otherwise queues
        // it there.
        activity.runOnUiThread(editAreaBitmapTarget::applyResult);
    }

    public ScaleBitmapTask(Bitmap resource, EditAreaBitmapTarget owner, EditAreaActivity activity) {
        this.resource = resource;
        this.owner = owner;
        this.activity = activity;
    }
}
