package crop

import android.graphics.Bitmap
import java.io.File

/**
 * The cropped image and the PNG file it was written to (null when writing failed).
 */
class CropResult(val bitmap: Bitmap, val file: File?)
