/*
 * Shows the loading dialog, which openPreviewOrAd dismisses when saving ends.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

internal suspend fun EditAreaActivity.showLoadingDialog() {
    loadingDialog.show()
}
