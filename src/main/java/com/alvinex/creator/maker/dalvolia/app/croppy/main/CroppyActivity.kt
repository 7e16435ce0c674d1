package com.alvinex.creator.maker.dalvolia.app.croppy.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.ui.ImageCropFragment
import java.io.File

/**
 * Hosts ImageCropFragment for the request in KEY_CROP_REQUEST. Crop returns the written PNG,
 * Skip returns the source unchanged (both RESULT_OK with the path in key_image_path, the file
 * Uri as data and the request code in REQ_CODE); Cancel returns RESULT_CANCELED.
 */
class CroppyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_croppy)
        val request: CropRequest? = intent.getParcelableExtra("KEY_CROP_REQUEST")
        if (savedInstanceState == null) {
            val fragment = ImageCropFragment()
            fragment.arguments = Bundle().apply { putParcelable("KEY_BUNDLE_CROP_REQUEST", request) }
            supportFragmentManager.beginTransaction().add(R.id.containerCroppy, fragment).commitNow()
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.containerCroppy) as ImageCropFragment
        fragment.resultCallback = { result -> result.file?.let { finishWith(it, request) } }
        fragment.skipCallback = { request?.sourcePath?.let { finishWith(it, request) } }
        fragment.cancelCallback = {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun finishWith(file: File, request: CropRequest?) {
        setResult(
            Activity.RESULT_OK, Intent()
                .setData(Uri.fromFile(file))
                .putExtra("key_image_path", file.absolutePath)
                .putExtra("REQ_CODE", request?.requestCode ?: -1)
        )
        finish()
    }
}
