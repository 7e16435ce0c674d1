/*
 * Fetches one background category's resources from the API and, on success, caches the body and
 * the fetch time under keys ending in the id.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import prefs.PrefsHelper

internal suspend fun EditAreaActivity.updateBackgroundResourceList(id: Int?) {
    val it = apiRepository.getBackgroundCategoryResources(id.toString())

    //save category to local cache
    it.onSuccess { data ->
        PrefsHelper.put("background_category_resources"+id,data.string())
        PrefsHelper.put("bg_category_resource_last_update_date" + id, System.currentTimeMillis())
    }
}
