/*
 * Handles a rendered bitmap by saving it to the gallery off the main thread and then opening the
 * preview screen. Free users get a watermarked copy and, when online, an ad first; in that case
 * the preview starts only after the ad closes. UI changes and closing the dialog run on the main
 * dispatcher, and all of this work is tied to the activity's lifecycleScope.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log

import app.dalvolia.ads.AdsHelper

import app.utils.DalvoliaUtils

import billing.NetworkUtils

import android.util.TypedValue

import ads.AdLoader

import androidx.lifecycle.lifecycleScope

import prefs.PrefsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImageLambda(private val activity: EditAreaActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.lifecycleScope.launch(Dispatchers.IO) {

            launch(Dispatchers.Main) {
                // Card corners are set to 4dp, converted to pixels for the current screen density.
                activity.binding.cardView.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, activity.resources.displayMetrics)
            }
            var path = ""
            // The pro flag from preferences chooses between the raw bitmap and a watermarked copy.
            // Either one is saved under the name "Quotes-" plus the current millis.
            path = if (PrefsHelper.get("is_pro_user",false)) {
                DalvoliaUtils.saveBitmapToGallery(activity , bitmap, "Quotes-${System.currentTimeMillis()}")
            } else {
                DalvoliaUtils.saveBitmapToGallery(activity,
                    AdsHelper.quinaryInstance.addWatermark(activity,bitmap),"Quotes-${System.currentTimeMillis()}")
            }
            Log.d(activity.logTag, "saveImage: path ${path}")

            launch(Dispatchers.IO) {
                launch(Dispatchers.Main) {
                    // The loading dialog closes before either an ad or the preview appears.
                    activity.loadingDialog.dismiss()
                    if (!PrefsHelper.get("is_pro_user",false) && NetworkUtils.isConnected(activity)){
                        AdLoader(activity).show(object : AdLoader.ShareDialogCallback {
                            override fun onAdClosed() {
                                // These are the same extras as in the direct branch, so the
                                // preview gets the same data whether or not an ad was shown.
                                val intent = Intent(activity, PreviewScreen::class.java)
                                intent.putExtra("saved_path", path)
                                intent.putExtra("QUOT_ID", activity.templateId)
                                intent.putExtra("FONT_ID", activity.fontFamily)
                                intent.putExtra("BG_ID", activity.currentBackgroundId)
                                activity.finishLauncher.launch(intent)
                            }
                        })
                    } else {
                        val intent = Intent(activity, PreviewScreen::class.java)
                        intent.putExtra("saved_path", path)
                        intent.putExtra("QUOT_ID", activity.templateId)
                        intent.putExtra("FONT_ID", activity.fontFamily)
                        intent.putExtra("BG_ID", activity.currentBackgroundId)
                        activity.finishLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
