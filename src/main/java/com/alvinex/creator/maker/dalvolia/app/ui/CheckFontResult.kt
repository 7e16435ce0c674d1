/*
 * Reloads the font list only when the given result string is empty.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

internal fun EditAreaActivity.checkFontResult(res: String) {
    if (res == "") {
        loadFontList()
    }
}
