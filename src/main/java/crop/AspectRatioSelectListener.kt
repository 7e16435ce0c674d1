package crop

import adapters.SelectableAdapter
import com.alvinex.creator.maker.dalvolia.app.croppy.ui.ImageCropFragment

/**
 * A tap on the ratio strip selects that ratio in the view model.
 */
class AspectRatioSelectListener(private val fragment: ImageCropFragment) : SelectableAdapter.OnItemSelectListener {
    override fun onItemSelected(position: Int) {
        fragment.viewModel.selectAspectRatio(fragment.aspectRatioAt(position))
    }
}
