/*
 * Clears any active text option by applying OPTION.NONE.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

internal suspend fun EditAreaActivity.resetTextOption() {
    applyTextOption(EditAreaActivity.OPTION.NONE)
}
