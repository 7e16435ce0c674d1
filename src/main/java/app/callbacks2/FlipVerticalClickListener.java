package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

/**
 * Stateless singleton that mirrors the selected sticker top to bottom and records the flip in its
 * model.
 */
public final class FlipVerticalClickListener implements View.OnClickListener {

    public static final FlipVerticalClickListener instance = new FlipVerticalClickListener();

    @Override
    public final void onClick(View v) {
        int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
        GlobalState globalState = GlobalState.INSTANCE;
        StickerView selectedImage = GlobalState.selectedImage;
        Intrinsics.checkNotNull(selectedImage);
        Bitmap bitmap = selectedImage.stickerBitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            Bitmap bitmap2 = selectedImage.stickerBitmap;
            Intrinsics.checkNotNull(bitmap2);
            int height = bitmap2.getHeight();
            Matrix matrix = new Matrix();
            // Scaling y by -1 around the centre mirrors the image in place. In a 100-px-tall
            // bitmap, a pixel at y=10 lands at y=90.
            matrix.postScale(1.0f, -1.0f, width / 2.0f, height / 2.0f);
            Bitmap bitmap3 = selectedImage.stickerBitmap;
            Intrinsics.checkNotNull(bitmap3);
            // A mutable ARGB_8888 copy is transformed, and the result replaces stickerBitmap.
            selectedImage.stickerBitmap = Bitmap.createBitmap(bitmap3.copy(Bitmap.Config.ARGB_8888, true), 0, 0, width, height, matrix, true);
            selectedImage.invalidate();
        }
        StickerView selectedImage2 = GlobalState.selectedImage;
        Intrinsics.checkNotNull(selectedImage2);
        StickerView.StickerModel model = selectedImage2.getModel();
        StickerView selectedImage3 = GlobalState.selectedImage;
        Intrinsics.checkNotNull(selectedImage3);
        // The model flag toggles even when there is no bitmap, so two clicks return it to its
        // starting value.
        model.flipV = !selectedImage3.getModel().flipV;
    }
}
