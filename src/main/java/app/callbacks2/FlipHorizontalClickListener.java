/*
 * Shared click listener that mirrors the selected sticker left to right. It rebuilds the sticker's
 * bitmap through a horizontal scale, redraws the view, and toggles flipH in the sticker's model to
 * record the state.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;

public final class FlipHorizontalClickListener implements View.OnClickListener {

    public static final FlipHorizontalClickListener instance = new FlipHorizontalClickListener();

    @Override
    public final void onClick(View v) {
        // A sticker must be selected in GlobalState when this is clicked; checkNotNull throws
        // otherwise.
        StickerView selectedImage = GlobalState.selectedImage;
        Intrinsics.checkNotNull(selectedImage);
        Bitmap bitmap = selectedImage.stickerBitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scaling x by -1 about the bitmap's centre mirrors the picture in place. For a 100x60
            // bitmap the pivot is (50, 30), and createBitmap returns a new 100x60 mirrored bitmap.
            matrix.postScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
            selectedImage.stickerBitmap = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), 0, 0, width, height, matrix, true);
            selectedImage.invalidate();
        }
        // flipH toggles even when the sticker has no bitmap, so the model's state can change
        // without the picture changing.
        StickerView.StickerModel model = selectedImage.getModel();
        model.flipH = !selectedImage.getModel().flipH;
    }
}
