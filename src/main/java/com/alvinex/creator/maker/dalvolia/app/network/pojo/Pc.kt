/*
 * Same nullable Int fields as Original, but size comes first in the constructor.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pc(
  var size: Int?,
  var width: Int?,
  var height: Int?
) : Parcelable
