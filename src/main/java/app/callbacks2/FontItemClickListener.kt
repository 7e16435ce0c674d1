/*
 * Handles a tap on a font entry. Pro fonts at position 1 send non-pro users to the purchase
 * screen; otherwise the font file download starts, with FontDownloadCallback applying it when
 * done. A no-internet toast is shown after starting the download if the network is down. The font
 * list then scrolls to the tapped row.
 */
package app.callbacks2

import android.content.Intent
import android.widget.Toast
import app.listener.ClickListenerAdapter
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import prefs.PrefsHelper

class FontItemClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(font: CategoryWithFontRes.Data.Font?, position: Int, listPosition: Int) {
        // A font counts as pro only when free is exactly 0, so a null font or a null free value is
        // treated as free.
        val isProFont = (font != null && font.free != null && font.free == 0)

        // The purchase screen is shown and the method returns only when all three hold: position
        // is 1, the font is pro, and the stored is_pro_user flag is false.
        if ((position == 1 && isProFont) && !PrefsHelper.get("is_pro_user", false)) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            return
        }

        // The download URL is the font file's folder_path followed directly by its file name, with
        // no separator added.
        val url: String =
            font!!.font_file!!.folder_path + font.font_file?.name

        // The download is given the font's updated_at, URL and name. The FONT type and the
        // callback decide how the finished file is used.
        DownloadTaskResources(
            activity,
            font.updated_at!!,
            url,
            font.name!!,
            DownloadTaskResources.DownloadType.FONT,
            FontDownloadCallback(activity, font)
        ).execute()

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // The shared application toast is cancelled and replaced, so repeated taps show one
            // toast instead of stacking them.
            QuotesApplication.toast?.cancel()

            QuotesApplication.toast =
                Toast.makeText(activity.applicationContext, activity.getString(R.string.str_no_internet), Toast.LENGTH_SHORT)

            QuotesApplication.toast!!.show()
        }

        // A negative list position skips the scroll.
        if (listPosition >= 0)
            activity.binding.fontList.smoothScrollToPosition(listPosition)
    }
}
