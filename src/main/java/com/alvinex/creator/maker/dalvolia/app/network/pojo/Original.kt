/*
 * Parcelable holder of nullable Int width, height and size values.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Original(
  var width: Int?,
  var height: Int?,
  var size: Int?
  ) : Parcelable
