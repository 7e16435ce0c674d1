package state

import android.graphics.RectF
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyTheme
import com.alvinex.creator.maker.dalvolia.app.croppy.util.AspectRatio
import crop.CropResult

/**
 * The crop screen's state: theme, chosen ratio, the frame on the original bitmap and, once Crop
 * has run, its result.
 */
class CropState(
    val theme: CroppyTheme,
    val aspectRatio: AspectRatio,
    val sizeState: SizeState,
    val result: CropResult? = null
)

/**
 * The crop frame in the original bitmap's pixels.
 */
class SizeState(val rect: RectF) {
    val width: Int get() = Math.round(rect.width())
    val height: Int get() = Math.round(rect.height())
}
