/*
 * Downloads graphic categories and parses the JSON with Gson. When status is true, it caches the
 * result in preferences with a "Saved" entry placed first. Failed calls and empty bodies leave the
 * cache untouched.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import com.google.gson.Gson

import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicCategory

import prefs.PrefsHelper

suspend fun EditAreaActivity.saveGraphicCategory() {
    val repositoryResult = apiRepository.getGraphicsCategories()
    if (repositoryResult.isSuccess) {
        val data = repositoryResult.getOrThrow().string()
        if (data.isNotEmpty()) {
            val graphicCategory = Gson().fromJson(data , GraphicCategory::class.java)

            if (graphicCategory.status == true) {
                val value = graphicCategory.data?.toMutableList()

                // When data is null, value is null too, so no entry is added and data stays null.
                value?.add(index = 0, element = GraphicCategory.Data(0, -1, "Saved", 0))
                graphicCategory.data = value

                PrefsHelper.put("CACHE_GRAPHIC_CATEGORY" , Gson().toJson(graphicCategory))
            }
        }
    }
}
