/*
 * Decodes an image in two passes for an RxJava Single: the first reads only its size, the second
 * decodes it subsampled and emits it as a CropBitmap.
 */
package bitmap

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Decodes the image at uri, halving its size until the longer side is at most MAX_SIDE.
 */
class BitmapLoader(private val context: Context, private val uri: Uri) : SingleOnSubscribe<CropBitmap> {

    override fun subscribe(emitter: SingleEmitter<CropBitmap>) {
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            // The sample size doubles while the longer side still exceeds MAX_SIDE; for 5000x3000,
            // 5000 and then 2500 are too large, and 5000/4 = 1250 stops the loop at 4.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            // A missing stream or a failed decode still succeeds, with a null bitmap inside.
            emitter.onSuccess(CropBitmap(bitmap))
        } catch (e: Exception) {
            // tryOnError drops the error if the subscriber has already disposed.
            emitter.tryOnError(e)
        }
    }

    companion object {
        const val MAX_SIDE = 2048
    }
}
