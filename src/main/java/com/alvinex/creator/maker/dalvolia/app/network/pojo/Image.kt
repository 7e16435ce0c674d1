/*
 * Parcelable image record with a name, MIME type, Files value and folder path, all nullable.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
  var name: String?,
  var mimetype: String?,
  var files: Files?,
  var folder_path: String?
) : Parcelable
