package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import kotlinx.parcelize.Parcelize

/**
 * data must be a type Parcel.writeValue accepts at runtime.
 */
@Parcelize
data class EventModel(
    var eventName : EventType,
    var data:Any?,
    var needUpdate: Boolean = false
) : Parcelable
