/*
 * Runnable that puts the host's bitmap onto a sticker view and then resets the editor's progress
 * seek bar and its label to 0.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapApplyTask implements Runnable {
    public final StickerView target;
    public final EditBitmapTarget host;
    public final EditAreaActivity activity;

    @Override
    public final void run() {
        StickerView target = this.target;
        EditBitmapTarget host = this.host;
        EditAreaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(activity, "this$1");
        // A null sticker view skips the bitmap step but the progress reset still runs, while a
        // present view with no bitmap on the host throws instead.
        if (target != null) {
            Bitmap bitmap = host.bitmap;
            if (bitmap != null) {
                target.setBitmapAndReset(bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                throw null;
            }
        }
        // Bar and text are both set to 0, so the label matches the bar.
        activity.getBinding().progressSeekBar.setProgress(0);
        activity.getBinding().progressText.setText("0");
    }

    public BitmapApplyTask(StickerView target, EditBitmapTarget host, EditAreaActivity activity) {
        this.target = target;
        this.host = host;
        this.activity = activity;
    }
}
