/*
 * Handles one click in one of three screens, chosen by actionType. With 0 in the editing screen,
 * it fetches font categories when none are cached, or else looks up a font in the cached
 * categories and downloads it. If the device is offline or the font is not found, it adds
 * placeholder text instead. With 1 in the feedback screen, it sets the issue text and shows the
 * issue image, and any other value shares the selected saved file.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import app.dalvolia.ads.AppRater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks2.FontDownloadCallback2
import prefs.PrefsHelper
import billing.NetworkUtils

/**
 * actionType decides which subclass the activity is cast to, so the pair must match or the cast
 * throws ClassCastException.
 */
class ActivityClickListener(private val activity: BaseActivity, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activity = activity as EditAreaActivity

                if (NetworkUtils.isOnline(activity)) {

                    // With no cached category JSON, the loading dialog is shown and the categories
                    // are loaded on an IO coroutine tied to the activity's lifecycle.
                    if (PrefsHelper.get("font_category", "").isNullOrEmpty()) {
                        activity.loadingDialog.show()
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.loadFontCategory()
                        }
                    } else {
                        // shared with the download callback, which reads the chosen font
                        val selectedFont = Ref.ObjectRef<CategoryWithFontRes.Data.Font?>()

                        // The font is looked up only when a default category id other than -1 is
                        // stored.
                        if (PrefsHelper.get<Int?>("default_font_cat_id", -1) != -1) {
                            Gson().fromJson(
                                PrefsHelper.get("font_category", ""),
                                CategoryWithFontRes::class.java
                            )
                                .data
                                ?.forEach { dataItem ->
                                    if (selectedFont.element == null) {
                                        // Categories are walked in order, and the first one
                                        // holding a matching font wins, since the null check skips
                                        // all later ones. Within that category, findLast takes the
                                        // last entry with that name.
                                        selectedFont.element = dataItem?.fonts?.findLast { font -> font?.name == "LibreBaskerville-Regular" }
                                    }
                                }
                            if (selectedFont.element == null) {
                                activity.addPlaceholderText()
                                return
                            }
                            // The URL is the folder path followed by the file name. If no category
                            // holds the font, placeholder text is added instead.
                            val url = "${selectedFont.element?.font_file!!.folder_path}${selectedFont.element!!.font_file?.name}"
                            // The found font must carry a non-null updated_at and name, because
                            // both are asserted with !! before the download starts.
                            val updatedAt = selectedFont.element!!.updated_at!!
                            val fontName = selectedFont.element!!.name!!
                            // The download is started as a FONT type, and the callback receives
                            // the same Ref that holds the chosen font.
                            DownloadTaskResources(
                                activity,
                                updatedAt,
                                url,
                                fontName,
                                DownloadTaskResources.DownloadType.FONT,
                                FontDownloadCallback2(activity, selectedFont)
                            ).execute()
                        }

                    }
                } else {
                    activity.addPlaceholderText()
                }
            }
            1 -> {
                val activity = this.activity as FeedBackActivity
                activity.issueText = activity.getString(R.string.str_issue)
                activity.showIssueImage(activity.binding.ivIssue)
            }
            else -> {
                // Any actionType other than 0 or 1 lands here. The item at selectedPosition must
                // be an ImageFileModel, and its file's absolute path is what gets shared.
                val activity = this.activity as MyQuotesDetailActivity

                AppRater.shareFile(
                    activity,
                    (activity.items[activity.selectedPosition] as ImageFileModel).file.absolutePath,
                    activity.binding.root
                )
            }
        }
    }
}
