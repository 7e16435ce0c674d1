/*
 * Applies a tapped background item to the selected image on the edit screen. A
 * BackgroundResources.Data item becomes a pattern: its id and category go onto the image model,
 * its preview URL is set, and Glide loads the bitmap into an EditAreaImageTarget. Any other item
 * is read as a colour string. Both paths need GlobalState.selectedImage to be non-null. The
 * loading dialog is shown only when a network is available, and it stays up while Glide loads.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.Color
import android.util.Log
import app.listener.ClickListenerAdapter
import prefs.PrefsHelper
import billing.GlobalState
import billing.NetworkUtils
import com.bumptech.glide.Glide
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity

class BackgroundItemClickListener2(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(item: Any?, position: Int, mode: Int) {
        if (position != -1) activity.binding.textColorList.smoothScrollToPosition(position)
        activity.apply {
            GlobalState.selectedImage!!.setColorStringName("")
            if (NetworkUtils.isNetworkAvailable(activity)) {
                loadingDialog.show()
            }
            if (item is BackgroundResources.Data) {

                if (mode == 1) {
                    // In mode 1, an item whose free equals 0 sends a user without the is_pro_user
                    // flag to the purchase screen. It then returns before the model changes,
                    // though the colour name has already been cleared.
                    if (item.free != null && item.free == 0 && !PrefsHelper.get("is_pro_user", false)) {
                        loadingDialog.dismiss()
                        startActivity(Intent(this, PurchaseActivity::class.java))
                        return
                    }
                }

                GlobalState.selectedImage!!.model.currentBackgroundResource = "${item.id}"
                // backgroundcategories and its id must be non-null here, or the !! throws.
                GlobalState.selectedImage!!.model.backgroundCategory = item.backgroundcategories?.id!!
                // The URL is folder_path followed by webp, or by name when webp is null or empty.
                // For folder "bg/" and webp "a.webp" it gives "bg/a.webp". With no folder_path,
                // both the pattern URL and the Glide source are null.
                GlobalState.selectedImage!!.setPatternUrl(
                    if (item.preview_image?.folder_path != null && item.preview_image?.folder_path != null) {
                        val fileName = if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name + "" else item.preview_image?.webp
                        item.preview_image?.folder_path + fileName
                    } else null
                )
                Log.d("setImageToSticker", "Glide")
                Glide.with(this)
                    .asBitmap()
                    .load(
                        if (item.preview_image?.folder_path != null && item.preview_image?.folder_path != null) {
                            val fileName = if (item.preview_image?.webp.isNullOrEmpty()) item.preview_image?.name + "" else item.preview_image?.webp
                            item.preview_image?.folder_path + fileName
                        } else null
                    )
                    .into(EditAreaImageTarget(this@apply))
            } else {
                // Here the item's string form must be a colour that Color.parseColor accepts, such
                // as "#FF0000", or it throws IllegalArgumentException. The category is set to 1
                // for colours.
                loadingDialog.dismiss()
                GlobalState.selectedImage!!.model.currentBackgroundResource = "$item"
                GlobalState.selectedImage!!.model.backgroundCategory = 1
                GlobalState.selectedImage!!.setBGColor(Color.parseColor("$item"))
            }
        }
    }
}
