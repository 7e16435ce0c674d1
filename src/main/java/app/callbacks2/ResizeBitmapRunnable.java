/*
 * Caps a bitmap's longer side at 1080 px while keeping its aspect ratio. It stores the result on
 * the shared holder and then posts BitmapApplyTask to the UI thread to apply it to the sticker.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import app.sticker.StickerView;

public final class ResizeBitmapRunnable implements Runnable {
    public final Bitmap resource;
    public final EditBitmapTarget holder;
    public final EditAreaActivity activity;
    public final StickerView target;

    public ResizeBitmapRunnable(Bitmap bitmap, EditBitmapTarget editBitmapTarget, EditAreaActivity editAreaActivity, StickerView stickerView) {
        this.resource = bitmap;
        this.holder = editBitmapTarget;
        this.activity = editAreaActivity;
        this.target = stickerView;
    }

    @Override
    public final void run() {
        Bitmap bitmap = resource;
        // Scale down so that the longer side is at most 1080 px
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1080) {
            // Integer math truncates. A 2000x4000 image becomes 540x1080, and a 3000x2000 one goes
            // to the else branch and becomes 1080x720. Equal sides also take the else branch.
            if (bitmap.getHeight() > bitmap.getWidth()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1080 / bitmap.getHeight(), 1080, true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, 1080, bitmap.getHeight() * 1080 / bitmap.getWidth(), true);
            }
        }
        // The holder is written before the task is posted, so the task reads the scaled bitmap.
        // Images that are already small enough keep the original instance.
        holder.bitmap = bitmap;
        activity.runOnUiThread(new BitmapApplyTask(target, holder, activity));
    }
}
