/*
 * Parcelable pairing of a java.io.File with its height and width; isSelected starts false unless
 * given.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageFileModel(
  var file: File,
  var height: Int,
  var width: Int,
  var isSelected: Boolean = false
) : Parcelable
