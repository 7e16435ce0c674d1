/*
 * Once permission is granted, opens the gallery screen in crop mode through the editor's launcher,
 * which receives the result.
 */
package app.callbacks2

import android.content.Intent
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryViewActivity
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class GalleryPermissionListener(val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onPermissionGranted() {
        activity.galleryLauncher.launch(
            Intent(activity, GalleryViewActivity::class.java)
                .putExtra("REQ_CODE", 1414)
                .putExtra("key_crop_mode", true)
        )
    }
}
