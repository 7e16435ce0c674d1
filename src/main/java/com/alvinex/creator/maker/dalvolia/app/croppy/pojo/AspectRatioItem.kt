/*
 * Serializable entry for one aspect-ratio choice: icon resource, label, selected flag.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.pojo

import java.io.Serializable

class AspectRatioItem(

    var resId: Int = 0,
    var name: String = "",
    var isSelected: Boolean = false
) : Serializable
