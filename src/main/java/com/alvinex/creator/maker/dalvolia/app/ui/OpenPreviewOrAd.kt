/*
 * Ends the save flow by dismissing the loading dialog, then opening PreviewScreen straight away
 * for pro users or when the network check fails, and otherwise showing the ad share dialog and
 * letting OpenPreviewCallback open the preview when it finishes.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import ads.AdLoader
import android.content.Intent
import billing.NetworkUtils
import kotlin.jvm.internal.Ref
import prefs.PrefsHelper

internal suspend fun EditAreaActivity.openPreviewOrAd(path: Ref.ObjectRef<String>) {
    // ---- showing ads according to the condition..

    loadingDialog.dismiss()
    val isPro = PrefsHelper.get("is_pro_user", false) as Boolean
    // Offline users skip the ad entirely and go straight to the preview.
    if (isPro || !NetworkUtils.checker.check(this)) {

        // ---- Navigate to the PreviewScreen
        val saved_path = path.element
        val quot_id = templateId
        val font_id = fontFamily
        val bg_id = currentBackgroundId
        val finishIntent = Intent(
            this,
            PreviewScreen::class.java
        )
        finishIntent.putExtra("saved_path", saved_path)
        finishIntent.putExtra("QUOT_ID", quot_id)
        finishIntent.putExtra("FONT_ID", font_id)
        finishIntent.putExtra("BG_ID", bg_id)
        finishLauncher.launch(finishIntent)
    } else {
        val adLoader = AdLoader(this)
        adLoader.showShareDialog(OpenPreviewCallback(this, path))
    }
}
