/*
 * One immutable CropState in LiveData is the crop screen's single source of truth, and every
 * change builds a new CropState, so observers see each change as a fresh value. CropResultConsumer
 * feeds the loaded bitmap into onBitmapLoaded, which keeps it for cropping and forwards it through
 * events. The ratio strip and the crop frame each replace their own part of the state.
 * performOriginalCrop acts only after a bitmap has arrived; it crops and writes on the io
 * scheduler, then attaches the result to the state on the main thread.
 */
package crop

import android.app.Application
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bitmap.CropBitmap
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CropRequest
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyTheme
import com.alvinex.creator.maker.dalvolia.app.croppy.util.AspectRatio
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import state.CropState
import state.SizeState
import java.io.File
import java.io.FileOutputStream

/**
 * Holds the loaded bitmap, the chosen ratio and the crop frame; performOriginalCrop cuts the frame
 * out of the bitmap and writes it as PNG to the request's destination.
 */
class CropViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Read only when a crop starts: a null request, or a null destination, means no PNG is written
     * and the result's file is null.
     */
    var cropRequest: CropRequest? = null
    val disposable = CompositeDisposable()
    val state = MutableLiveData(
        CropState(CroppyTheme(R.color.black_q), AspectRatio.ASPECT_ORIGINAL, SizeState(RectF()))
    )
    /**
     * Kept private so that only onBitmapLoaded can publish, while observers get the read-only
     * events.
     */
    private val bitmapEvents = MutableLiveData<CropBitmap>()
    val events: LiveData<CropBitmap> get() = bitmapEvents

    private var bitmap: Bitmap? = null

    fun onBitmapLoaded(cropBitmap: CropBitmap) {
        bitmap = cropBitmap.bitmap
        bitmapEvents.value = cropBitmap
    }

    fun updateCropSize(sizeState: SizeState) {
        // LiveData.setValue must run on the main thread, so both updaters must be called from it;
        // with no state they return without a change.
        val current = state.value ?: return
        state.value = CropState(current.theme, current.aspectRatio, sizeState)
    }

    fun selectAspectRatio(aspectRatio: AspectRatio) {
        val current = state.value ?: return
        state.value = CropState(current.theme, aspectRatio, current.sizeState)
    }

    fun performOriginalCrop() {
        val source = bitmap ?: return
        val current = state.value ?: return
        val rect = current.sizeState.rect
        // Clamps the frame into the bitmap so createBitmap gets legal bounds: for a 1000x800
        // bitmap, top 790 and height 50 give height 10, and the width and height come from
        // sizeState rather than from the rect.
        val left = rect.left.toInt().coerceIn(0, source.width - 1)
        val top = rect.top.toInt().coerceIn(0, source.height - 1)
        val width = current.sizeState.width.coerceIn(1, source.width - left)
        val height = current.sizeState.height.coerceIn(1, source.height - top)
        // Captured now, so the background work uses the destination as it was when the crop
        // started.
        val destination = cropRequest?.destinationUri
        disposable.add(Single.fromCallable {
            val cropped = Bitmap.createBitmap(source, left, top, width, height)
            CropResult(cropped, destination?.let { writePng(cropped, it) })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val latest = state.value ?: current
                state.value = CropState(latest.theme, latest.aspectRatio, latest.sizeState, result)
            }, { it.printStackTrace() }))
    }

    /**
     * Any exception yields null, so a failed write still delivers the cropped bitmap, only with no
     * file.
     */
    private fun writePng(bitmap: Bitmap, file: File): File? {
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCleared() {
        // Disposes any crop still in flight, so no result is posted after the view model is gone.
        disposable.clear()
        super.onCleared()
    }
}
