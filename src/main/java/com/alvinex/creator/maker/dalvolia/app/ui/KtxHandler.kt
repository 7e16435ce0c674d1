package com.alvinex.creator.maker.dalvolia.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object KtxHandler {
    /**
     * Writes the bitmap as a PNG into the cache and returns a content URI that other apps can read.
     */
    fun getUri(bitmap: Bitmap, context: Context): Uri {
        val folder = File(context.cacheDir, "shared")
        folder.mkdirs()
        val file = File(folder, "share_image.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
