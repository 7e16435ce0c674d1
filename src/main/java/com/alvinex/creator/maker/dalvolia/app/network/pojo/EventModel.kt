/*
 * Pairs an EventType with an untyped payload and an update flag; @Parcelize generates the parcel
 * code, and the @RawValue payload must be Parcel-writable at runtime.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class EventModel(
    var eventName : EventType,
    var data:@RawValue Any?,
    var needUpdate: Boolean = false
) : Parcelable
