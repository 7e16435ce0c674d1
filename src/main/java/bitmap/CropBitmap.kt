package bitmap

import android.graphics.Bitmap

/**
 * The source image as loaded for cropping; null when it could not be decoded.
 */
class CropBitmap(val bitmap: Bitmap?)
