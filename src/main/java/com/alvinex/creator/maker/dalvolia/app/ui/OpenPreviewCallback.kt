/*
 * Launches PreviewScreen after the ad share dialog finishes, sending the saved image path and the
 * activity's template, font and background ids; it repeats the direct launch in openPreviewOrAd,
 * so keep the extra keys matching.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import ads.AdLoader
import android.content.Intent
import kotlin.jvm.internal.Ref

class OpenPreviewCallback(
    private val activity: EditAreaActivity,
    private val path: Ref.ObjectRef<String>
) : AdLoader.ShareDialogCallback {
    override fun onShareFinished() {
        // Read at callback time, so it holds the path that saveImage stored.
        val saved_path = path.element
        val quot_id = activity.templateId
        val font_id = activity.fontFamily
        val bg_id = activity.currentBackgroundId
        val finishIntent = Intent(
            activity,
            PreviewScreen::class.java
        )
        finishIntent.putExtra("saved_path", saved_path)
        finishIntent.putExtra("QUOT_ID", quot_id)
        finishIntent.putExtra("FONT_ID", font_id)
        finishIntent.putExtra("BG_ID", bg_id)
        activity.finishLauncher.launch(finishIntent)
    }
}
