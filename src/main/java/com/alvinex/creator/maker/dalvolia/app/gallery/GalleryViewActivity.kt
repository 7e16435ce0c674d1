package com.alvinex.creator.maker.dalvolia.app.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryUtils.getImageBuckets

/**
 * The phone-gallery picker: the photo folders (FolderListFragment), then one folder's photos
 * (PhotoGridFragment). A chosen photo goes back as RESULT_OK with its content Uri as data, its
 * path in key_image_path and the caller's REQ_CODE.
 */
class GalleryViewActivity : BaseActivity() {

    var photoList: List<Bucket>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_view)
        findViewById<View>(R.id.btnGalleryBack).setOnClickListener(GalleryActionListener(this, 0))
        findViewById<View>(R.id.btnGalleryClose).setOnClickListener(GalleryMenuListener(this, 0))
        findViewById<View>(R.id.txtGalleryTitle).setOnClickListener(GalleryShareListener(this, 0))
        // Read before the fragments get their views: a restored FolderListFragment reads it too.
        photoList = getImageBuckets()
        if (savedInstanceState == null) {
            replaceFragmentMain(FolderListFragment(), R.id.frameGallery, false)
        }
    }

    fun onImageSelect(path: String, uri: Uri) {
        setResult(
            Activity.RESULT_OK, Intent()
                .setData(uri)
                .putExtra("key_image_path", path)
                .putExtra("REQ_CODE", intent.getIntExtra("REQ_CODE", -1))
        )
        finish()
    }

    companion object {
        /** Back: from a folder's photos to the folders, from the folders out of the picker. */
        @JvmStatic
        fun onActionClick(activity: GalleryViewActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /** Close: leaves the picker without a photo. */
        @JvmStatic
        fun onMenuClick(activity: GalleryViewActivity, view: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        /** Title: back to the folder list. */
        @JvmStatic
        fun onShareClick(activity: GalleryViewActivity, view: View) {
            activity.supportFragmentManager.popBackStack()
        }
    }
}
