/*
 * Parcelable category-list model: a non-null count, a nullable status and server time, and a
 * nullable list whose items may each be null.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GraphicCategory(
  var count: Int,
  var data: List<Data?>?,
  var server_time: Long?,
  var status: Boolean?
) : Parcelable {

  /**
   * Single category entry; every field is nullable.
   */
  @Parcelize
  data class Data(
    var featured: Int?,
    var id: Int?,
    var name: String?,
    var pro: Int?
  ) : Parcelable
}
