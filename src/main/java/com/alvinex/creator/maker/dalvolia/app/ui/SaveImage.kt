/*
 * Renders the editor frame into a bitmap and scales it to an export size taken from the template's
 * stored width and height. It then saves the bitmap to the gallery, adding a watermark first
 * unless the user is pro. Restoring the card radius and handing the saved path to openPreviewOrAd
 * both run on the main dispatcher of the given scope.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.widget.FrameLayout
import androidx.core.graphics.scale
import app.dalvolia.ads.AdsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsHelper
import app.utils.DalvoliaUtils

internal suspend fun EditAreaActivity.saveImage(frameMain: FrameLayout, scope: CoroutineScope) {
    val adsHelper = AdsHelper.primaryInstance
    var bitmap: Bitmap
    var imageHeight = editorJson.h!!.toInt()
    var imageWidth = editorJson.w!!.toInt()
    // Templates 2048 wide are exported 1080 wide
    if (imageWidth == 2048 && imageHeight == 2048) {
        // For example, 2048x2560 becomes 1080x1350, keeping the 1.25 ratio, while any other size
        // is exported unchanged.
        imageHeight = 1080
        imageWidth = 1080
    }else if (imageWidth == 2048 && imageHeight == 2560) {
        imageHeight = 1350
        imageWidth = 1080
    }else if (imageWidth == 2048 && imageHeight == 3641) {
        imageHeight = 1920
        imageWidth = 1080
    }else if (imageWidth == 2048 && imageHeight == 1073) {
        imageHeight = 566
        imageWidth = 1080
    }

    frameMain.let { frameMain ->
        bitmap = Bitmap.createBitmap(frameMain.width, frameMain.height, Bitmap.Config.ARGB_8888)
        frameMain.draw(Canvas(bitmap))
        // Scales from the view's on-screen pixel size to the export size without filtering.
        bitmap = bitmap.scale(imageWidth, imageHeight, false)

        scope.launch(Dispatchers.Main) {
            applyCardRadius()
        }

        // A mutable holder is passed so OpenPreviewCallback can read the same path later.
        val path = Ref.ObjectRef<String>()
        path.element = ""
        path.element = if (PrefsHelper.get("is_pro_user", false) as Boolean) DalvoliaUtils.saveBitmapToGallery(
            this@saveImage,
            bitmap,
            "Quotes-" + System.currentTimeMillis()
        )
        else DalvoliaUtils.saveBitmapToGallery(
            this@saveImage,
            adsHelper.addWatermark(this@saveImage, bitmap),
            "Quotes-" + System.currentTimeMillis()
        )
        Log.d(logTag, "saveImage: path ${path.element}")
        scope.launch(Dispatchers.Main) {
            openPreviewOrAd(path)
        }
    }
}
