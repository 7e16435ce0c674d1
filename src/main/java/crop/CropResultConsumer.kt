package crop

import bitmap.CropBitmap
import io.reactivex.functions.Consumer

/**
 * Hands the loaded source bitmap to the view model.
 */
class CropResultConsumer(private val viewModel: CropViewModel) : Consumer<CropBitmap> {
    override fun accept(cropBitmap: CropBitmap) {
        viewModel.onBitmapLoaded(cropBitmap)
    }
}
