package callback

import androidx.lifecycle.Observer
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.cropview.CropView
import com.alvinex.creator.maker.dalvolia.app.croppy.ui.ImageCropFragment
import state.CropState

/**
 * The crop screen's state observer (variant 1): applies the chosen ratio to the crop view and the
 * ratio strip, and hands a finished crop to the fragment's resultCallback.
 */
class ObserverCallback(private val fragment: ImageCropFragment, private val variant: Int) : Observer<CropState> {

    override fun onChanged(value: CropState) {
        if (variant != 1) return
        val view = fragment.view ?: return
        view.findViewById<CropView>(R.id.cropView).setAspectRatio(value.aspectRatio)
        val position = (0 until fragment.aspectRatioItems.size).firstOrNull { fragment.aspectRatioAt(it) == value.aspectRatio }
        if (position != null) fragment.adapter?.select(position)
        value.result?.let { result -> fragment.resultCallback?.invoke(result) }
    }
}
