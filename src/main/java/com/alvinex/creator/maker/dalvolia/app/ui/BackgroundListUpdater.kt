/*
 * Rebuilds one of the editor's three resource lists for a category and selects the current choice
 * in it. resourceType 1 updates the background list, 2 the text color list, and any other value
 * the sticker list. Category 1 builds its items from color names in resources. Every other
 * category reads cached JSON from preferences, sorts it and finds the current selection by id.
 * After that, it starts a network fetch if the cache is missing or stale. The list is always
 * scrolled before the matching adapter receives the items.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks2.FreeFirstComparator
import prefs.PrefsHelper
import billing.GlobalState
import billing.NetworkUtils

/**
 * selectedIndex is passed on to the adapters as their position and must be non-null, or the !!
 * throws. A null categoryId takes the non-color branch, and its cache keys then end in "null".
 */
class BackgroundListUpdater(
    private val categoryId: Int?,
    private val activity: EditAreaActivity,
    private val resourceType: Int,
    private val selectedIndex: Int?
) : Runnable {

    override fun run() {
        when (categoryId) {
            // category 1 is the plain color list
            1 -> {
                // Colors already in use come first, in their used order, followed by the template
                // colors that are not yet used, so no color appears twice. For example, used [C,
                // A] with template [A, B, C] gives [C, A, B].
                val backgroundItems: ArrayList<String> = ArrayList()
                val templateColorList = activity.resources.getStringArray(R.array.color_name)
                    .toList() as ArrayList<String>
                Log.d("updateBackgroundResourceList", "templateColorList before ${activity.usedColors}")
                backgroundItems.addAll(activity.usedColors)
                templateColorList.forEach {
                    if (!activity.usedColors.contains(it)) {
                        backgroundItems.add(it)
                    }
                }
                Log.d("updateBackgroundResourceList", "templateColorList after ${activity.usedColors}")
                Log.d("updateBackgroundResourceList", "templateColorList this $backgroundItems")

                when (resourceType) {
                    1 -> {
                        //background adapter setItems
                        activity.apply {
                            // Inside apply, the constructor's selectedIndex is read into position
                            // first, because the new local selectedIndex shadows it. The local
                            // holds the current resource's index in the new list, or -1 if it is
                            // absent.
                            val position = selectedIndex!!
                            val selectedIndex =
                                backgroundItems.indexOf(GlobalState.selectedImage?.model?.currentBackgroundResource)

                            binding.backgroundList.scrollToPosition(selectedIndex)
                            backgroundResourceAdapter.setItems(backgroundItems, position, selectedIndex)
                        }
                    }
                    2 -> {
                        //text color adapter setItems
                        activity.apply {
                            val position = selectedIndex!!
                            // Text colors are matched against the selected text's colorCode, not
                            // against the image's background.
                            val selectedIndex = backgroundItems.indexOf(GlobalState.selectedText?.colorCode)

                            binding.textColorList.scrollToPosition(selectedIndex)
                            textColorResourceAdapter.setItems(backgroundItems, position, selectedIndex)
                        }
                    }
                    else -> {
                        //sticker adapter setItems
                        activity.apply {
                            val position = selectedIndex!!
                            // The sticker list looks up the selected image's current background
                            // resource, the same as the background list does.
                            val selectedIndex =
                                backgroundItems.indexOf(GlobalState.selectedImage?.model?.currentBackgroundResource)

                            binding.stickerList.scrollToPosition(selectedIndex)
                            stickerBackgroundResourceAdapter.setItems(backgroundItems, position, selectedIndex)
                        }
                    }
                }
            }
            else -> {
                // The cache key is the prefix plus the category id, so category 7 reads
                // "background_category_resources7".
                val json = PrefsHelper.get("background_category_resources" + categoryId, "")
                // A blank cache skips the list update, but it still counts as needing an update in
                // the check below.
                if (!json.isNullOrBlank()) {

                    val prevResource = Gson().fromJson(json, BackgroundResources::class.java)
                    // The sorted copy is used both for the index search and for the adapter, so
                    // the found index points into the same order the adapter shows.
                    val newResource = prevResource.data?.sortedWith(FreeFirstComparator())

                    when (resourceType) {
                        1 -> {
                            //background adapter setItems
                            activity.apply {
                                val position = selectedIndex!!
                                // Item ids are turned into strings and compared with the stored
                                // resource string. If nothing matches, the list scrolls to 0, but
                                // -1 is still passed to setItems as the selection.
                                val selectedIndex = newResource!!.indexOfFirst {
                                    it?.id.toString() == GlobalState.selectedImage?.model!!.currentBackgroundResource
                                }

                                if (selectedIndex != -1) {
                                    binding.backgroundList.scrollToPosition(selectedIndex)
                                } else {
                                    binding.backgroundList.scrollToPosition(0)
                                }

                                backgroundResourceAdapter.setItems(newResource, position, selectedIndex)
                            }
                        }
                        2 -> {
                            //text color adapter setItems
                            activity.apply {
                                val position = selectedIndex!!
                                val selectedIndex = newResource!!.indexOfFirst {
                                    // Text items are matched against the selected text's pattern
                                    // id, not its color code.
                                    it?.id.toString() == GlobalState.selectedText?.patternState?.patternId
                                }

                                if (selectedIndex != -1) {
                                    binding.textColorList.scrollToPosition(selectedIndex)
                                } else {
                                    binding.textColorList.scrollToPosition(0)
                                }

                                textColorResourceAdapter.setItems(newResource, position, selectedIndex)
                            }
                        }
                        else -> {
                            //sticker adapter setItems
                            activity.apply {
                                val position = selectedIndex!!
                                val selectedIndex = newResource!!.indexOfFirst {
                                    it?.id.toString() == GlobalState.selectedImage?.model!!.currentBackgroundResource
                                }

                                if (selectedIndex != -1) {
                                    binding.stickerList.scrollToPosition(selectedIndex)
                                } else {
                                    binding.stickerList.scrollToPosition(0)
                                }

                                stickerBackgroundResourceAdapter.setItems(newResource, position, selectedIndex)
                            }
                        }
                    }
                }

                // cached resources are refreshed once they are older than 20 minutes
                val hasUpdate = (json.isNullOrBlank()) || (System.currentTimeMillis() -
                        PrefsHelper.get(
                            "bg_category_resource_last_update_date" + categoryId,
                            0L
                        ) > 1200000L)

                // The timestamp defaults to 0, so a cache with no stored time counts as stale. For
                // example, a last update at t with the current time at t + 1,300,000 ms exceeds
                // 1,200,000 ms, which triggers a refresh.
                if (hasUpdate) {
                    if (NetworkUtils.isOnline(activity)) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.fetchBackgroundResources(categoryId)
                        }
                    } else {
                        // When offline, no fetch happens, so the loading dialog is dismissed here
                        // to avoid leaving it on screen.
                        activity.loadingDialog.dismiss()
                    }
                }
            }
        }
    }
}
