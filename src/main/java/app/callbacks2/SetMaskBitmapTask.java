/*
 * Runnable that caps a bitmap's longer side at 1080 pixels, sets it as the mask of a sticker image
 * view and invalidates the view so the new mask is drawn. The owner is null-checked but not
 * otherwise used.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import app.sticker.StickerImageView;
import kotlin.jvm.internal.Intrinsics;

public final class SetMaskBitmapTask implements Runnable {
    public final Bitmap resource;
    public final StickerBitmapTarget owner;
    public final StickerImageView maskImageView;

    @Override
    public final void run() {
        Bitmap bitmap = this.resource;
        StickerBitmapTarget stickerBitmapTarget = this.owner;
        StickerImageView stickerImageView = this.maskImageView;
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Intrinsics.checkNotNullParameter(stickerBitmapTarget, "this$0");
        Intrinsics.checkNotNullParameter(stickerImageView, "$maskImageView");
        Bitmap scaledBitmap = bitmap;
        // A longer side above 1080 is brought down to 1080 and the other side is scaled with
        // integer truncation, so 1000x2500 becomes 432x1080.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1080) {
            scaledBitmap = bitmap.getHeight() > bitmap.getWidth() ? Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 1080) / bitmap.getHeight(), 1080, true) : Bitmap.createScaledBitmap(bitmap, 1080, (bitmap.getHeight() * 1080) / bitmap.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, filter)");
        }
        // The mask is set before invalidate, so the redraw already uses it.
        stickerImageView.setMaskBitmap(scaledBitmap);
        stickerImageView.invalidate();
    }

    public SetMaskBitmapTask(Bitmap resource, StickerBitmapTarget owner, StickerImageView maskImageView) {
        this.resource = resource;
        this.owner = owner;
        this.maskImageView = maskImageView;
    }
}
