package com.alvinex.creator.maker.dalvolia.app.ui

import com.alvinex.creator.maker.dalvolia.app.utils.HashtagFormatter
import prefs.PrefsHelper

private suspend fun EditAreaActivity.updateBackgroundResourceList(id: Int?) {
    // A null id is sent and keyed as the text "null"; on failure nothing is cached.
    val it = getApiRepository().fetchBackgroundCategoryResources(id.toString())

    //save category to local cache
    it.onSuccess { data ->
        PrefsHelper.put("background_category_resources"+id,data.g())
        PrefsHelper.put(HashtagFormatter.format("bg_category_resource_last_update_date",id.toString()),System.currentTimeMillis())
    }
}
