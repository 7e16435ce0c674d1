/*
 * Runnable that caps a loaded bitmap at 1080 pixels on its longer side, stores it in the owner's
 * result field, works out a display size from the editor's dimensions and adds it as a new image
 * element centred on the canvas. Portrait images are sized by height, landscape images by width,
 * and squares take half the local height on each side; a smaller fraction is used when the first
 * size reaches the limit it is checked against. The result field is written first and every later
 * read goes through it, so each read checks it for null.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.util.Log;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.EditorJson;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropBitmapTask implements Runnable {
    public final Bitmap resource;
    public final NamedBitmapTarget owner;
    public final EditAreaActivity activity;
    public final String path;

    @Override
    public final void run() {
        Bitmap resource = this.resource;
        NamedBitmapTarget namedBitmapTarget = this.owner;
        EditAreaActivity editAreaActivity = this.activity;
        String str = this.path;
        Intrinsics.checkNotNullParameter(resource, "$resource");
        Intrinsics.checkNotNullParameter(namedBitmapTarget, "this$0");
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$1");
        // The longer side becomes 1080 and the shorter is scaled and truncated, so 3000x1500
        // becomes 1080x540; images at or under 1080 are kept as they are.
        if (Math.max(resource.getWidth(), resource.getHeight()) > 1080) {
            resource = resource.getHeight() > resource.getWidth() ? Bitmap.createScaledBitmap(resource, (resource.getWidth() * 1080) / resource.getHeight(), 1080, true) : Bitmap.createScaledBitmap(resource, 1080, (resource.getHeight() * 1080) / resource.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(resource, "createScaledBitmap(this, width, height, filter)");
        }
        namedBitmapTarget.result = resource;
        int height = resource.getHeight();
        Bitmap bitmap = namedBitmapTarget.result;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
            throw null;
        }
        double finalHeight;
        double finalWidth;
        // Portrait case (height greater than width): the height is set to half the local height
        // and the width follows the aspect ratio, floored; a 540x1080 bitmap with localHeight 1600
        // gives 400x800.
        if (height > bitmap.getWidth()) {
            Bitmap bitmap2 = namedBitmapTarget.result;
            if (bitmap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                throw null;
            }
            double width = bitmap2.getWidth();
            Bitmap bitmap3 = namedBitmapTarget.result;
            if (bitmap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                throw null;
            }
            double ratio = width / bitmap3.getHeight();
            finalHeight = editAreaActivity.localHeight / 2.0;
            finalWidth = Math.floor(ratio * finalHeight);
            // When that width reaches the canvas width, the height drops to a third of the local
            // height, but the width is computed from the integer quotient heightLimit / 3: with
            // localHeight 1600 the height is 533.33 and the width is floor(0.5 * 533) = 266.
            if (finalWidth >= editAreaActivity.canvasWidth) {
                Bitmap bitmap4 = namedBitmapTarget.result;
                if (bitmap4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                double width2 = bitmap4.getWidth();
                Bitmap bitmap5 = namedBitmapTarget.result;
                if (bitmap5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                double ratio2 = width2 / bitmap5.getHeight();
                int heightLimit = editAreaActivity.localHeight;
                finalHeight = heightLimit / 3.0;
                finalWidth = Math.floor(ratio2 * (heightLimit / 3));
            }
        } else {
            Bitmap bitmap2 = namedBitmapTarget.result;
            if (bitmap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                throw null;
            }
            int height2 = bitmap2.getHeight();
            Bitmap bitmap3 = namedBitmapTarget.result;
            if (bitmap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                throw null;
            }
            // Square bitmap: both sides become half the local height, so localHeight 1600 gives
            // 800x800.
            if (height2 == bitmap3.getWidth()) {
                finalWidth = editAreaActivity.localHeight / 2.0;
                finalHeight = finalWidth;
            } else {
                Bitmap bitmap4 = namedBitmapTarget.result;
                if (bitmap4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                double height3 = bitmap4.getHeight();
                Bitmap bitmap5 = namedBitmapTarget.result;
                if (bitmap5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                // Landscape case: the width is half the local width and the height follows the
                // ratio, floored, so 1080x540 with localWidth 1080 gives 540x270. When that height
                // reaches the local height, the width drops to localWidth / 3.1 and the height is
                // recomputed from it.
                double ratio = height3 / bitmap5.getWidth();
                finalWidth = editAreaActivity.localWidth / 2.0;
                finalHeight = Math.floor(ratio * finalWidth);
                if (finalHeight >= editAreaActivity.localHeight) {
                    Bitmap bitmap6 = namedBitmapTarget.result;
                    if (bitmap6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                    double height4 = bitmap6.getHeight();
                    Bitmap bitmap7 = namedBitmapTarget.result;
                    if (bitmap7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                    double ratio2 = height4 / bitmap7.getWidth();
                    finalWidth = editAreaActivity.localWidth / 3.1;
                    finalHeight = Math.floor(ratio2 * finalWidth);
                }
            }
        }
        // The localWidth and localHeight halves are used only in these two CROP log messages; the
        // element position below is computed from the canvas size.
        StringBuilder builder = new StringBuilder("((localWidth(").append(editAreaActivity.localWidth)
                .append(") / 2) - finalWidth(").append(finalWidth).append(") / 2) ==");
        double halfWidth = editAreaActivity.localWidth / 2;
        double two = 2;
        double halfFinalWidth = finalWidth / two;
        String msg = builder.append(halfWidth - halfFinalWidth).toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d("CROP", msg);
        int localHeight = editAreaActivity.localHeight;
        double halfHeight = editAreaActivity.localHeight / 2;
        double halfFinalHeight = finalHeight / two;
        String msg2 = "((localHeight(" + localHeight + ") / 2) - finalHeight(" + finalHeight + ") / 2) ==" + (halfHeight - halfFinalHeight);
        Intrinsics.checkNotNullParameter(msg2, "msg");
        Log.d("CROP", msg2);
        // The element's top-left is the canvas centre minus half the final size, which centres the
        // image: canvasWidth 1080 with finalWidth 400 puts x at 340. The path is passed as the
        // image reference, and the remaining fields get empty strings, zeros and 100.0.
        EditorJson.Data data = new EditorJson.Data("", 0, 0, editAreaActivity.canvasWidth / two - halfFinalWidth,
                editAreaActivity.canvasHeight / two - halfFinalHeight, finalWidth, finalHeight, str, "", 0.0, 100.0,
                "", "", 0.0, 0.0, 0.0, 0.0, "");
        Bitmap bitmap11 = namedBitmapTarget.result;
        if (bitmap11 != null) {
            // The path must be non-null at this point, since checkNotNull throws otherwise, and
            // true is passed as the last flag to addImageElement.
            Intrinsics.checkNotNull(str);
            editAreaActivity.addImageElement(bitmap11, str, data, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
    }

    public CropBitmapTask(Bitmap resource, NamedBitmapTarget owner, EditAreaActivity activity, String path) {
        this.resource = resource;
        this.owner = owner;
        this.activity = activity;
        this.path = path;
    }
}
