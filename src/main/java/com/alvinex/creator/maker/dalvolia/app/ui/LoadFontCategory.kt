/*
 * Fetches font categories from the activity's repository, then posts either the response or an
 * error display to the main thread through the given scope.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun EditAreaActivity.loadFontCategory(scope: CoroutineScope) {
    val repositoryResult = apiRepository.getFontCategory()
    if (repositoryResult.isSuccess) {
        scope.launch(Dispatchers.Main) { showFontResponse(repositoryResult.getOrThrow() , this@loadFontCategory) }
    }
    // A failed Result always carries an exception, so only one of the two branches runs.
    if (repositoryResult.exceptionOrNull() != null) {
        scope.launch(Dispatchers.Main) { this@loadFontCategory.showFontError(this@loadFontCategory) }
    }
}
