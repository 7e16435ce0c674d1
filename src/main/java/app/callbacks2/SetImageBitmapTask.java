/*
 * Runnable that caps a bitmap's longer side at 1080 pixels, sets it as the image of a sticker
 * image view and invalidates the view so it redraws. The owner is null-checked but not otherwise
 * used in run.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.view.View;

import app.sticker.StickerImageView;
import kotlin.jvm.internal.Intrinsics;

public final class SetImageBitmapTask implements Runnable {
    public final Bitmap resource;
    public final ViewBitmapTarget owner;
    public final View view;

    @Override
    public final void run() {
        Bitmap bitmap = this.resource;
        ViewBitmapTarget imageReplaceListener = this.owner;
        View view = this.view;
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Intrinsics.checkNotNullParameter(imageReplaceListener, "this$0");
        Intrinsics.checkNotNullParameter(view, "$it");
        Bitmap scaledBitmap = bitmap;
        // The longer side becomes 1080 and the shorter is scaled and truncated, so 1920x1280
        // becomes 1080x720.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1080) {
            scaledBitmap = bitmap.getHeight() > bitmap.getWidth() ? Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 1080) / bitmap.getHeight(), 1080, true) : Bitmap.createScaledBitmap(bitmap, 1080, (bitmap.getHeight() * 1080) / bitmap.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, filter)");
        }
        ((StickerImageView) view).setImageBitmap(scaledBitmap);
        // invalidate runs after the new bitmap is set, so the next draw shows it; the cast above
        // requires the view to be a StickerImageView.
        view.invalidate();
    }

    public SetImageBitmapTask(Bitmap resource, ViewBitmapTarget owner, View view) {
        this.resource = resource;
        this.owner = owner;
        this.view = view;
    }
}
