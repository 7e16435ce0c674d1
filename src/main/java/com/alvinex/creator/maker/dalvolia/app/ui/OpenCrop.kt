/*
 * Prepares and launches a manual crop of the globally selected image. It makes sure a temp
 * directory exists under internal storage and picks a time-based output file there. It then wraps
 * the source and destination into a CropRequest and starts CroppyActivity through galleryLauncher,
 * whose callback receives the result.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log


import billing.GlobalState

import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CropRequest
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyActivity
import com.alvinex.creator.maker.dalvolia.app.croppy.util.file.FileExtension

import java.io.File

fun EditAreaActivity.openCrop() {
    val path: String = GlobalState.selectedImage?.originalPath!!
    // The crop output and the request's tempPath both use this internal temp folder, which is
    // created on first use.
    var tempPath =  filesDir.absolutePath + File.separator + "temp"
    var destination = File(tempPath)
    if (!destination.exists()) {
        destination.mkdirs()
    }
    tempPath = destination.absolutePath

    val sourcePath = File(path)
    // The current millisecond count gives each crop output a time-based name in the form "Crop",
    // then the millis, then the extension name.
    val fileName = System.currentTimeMillis().toString()
    // The crop output is PNG whatever the source extension is
    val fileExtension = if (sourcePath.extension.equals("png", true) || sourcePath.extension.equals("0", true))
        FileExtension.PNG
    else
        FileExtension.PNG

    // 1. Set source uri
    val sourceUri = Uri.fromFile(File(path))
    // 2. Set destination uri (save cropped image to this pathname)
    var destinationUri: File? = null
    QuotesApplication.appContext?.let {
        val applicationContext = it.applicationContext
        ContextWrapper(applicationContext).getDir(applicationContext.filesDir.name, 0)
        // This is the same temp folder as above, and mkdirs does nothing when it already exists.
        val cropDir = File(tempPath)
        cropDir.mkdirs()
        destinationUri = File(cropDir, "Crop" + fileName + fileExtension.fileExtensionName)
    }

    // 3. Build request
    val request = CropRequest.Manual(
        sourceUri = sourceUri,
        sourcePath = sourcePath,
        destinationUri = destinationUri!!,
        requestCode = 1414,
        bgPosterId = true,
        tempPath = tempPath
    )

    Log.d("openCrop", "sourceUri ${sourceUri} destinationUri ${destinationUri} sourcePath ${sourcePath}")
    // 4. Create crop intent
    val intent = Intent(this , CroppyActivity::class.java)
    intent.putExtra("KEY_CROP_REQUEST" , request)

    // Request code 1414 is sent both inside the request and as a separate extra.
    intent.putExtra("REQ_CODE" , 1414)
    galleryLauncher.launch(intent)
}
