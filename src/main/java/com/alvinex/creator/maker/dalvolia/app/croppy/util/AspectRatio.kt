/*
 * Lists the crop aspect ratios as width and height pairs; ASPECT_3_2, for example, holds 3f and
 * 2f, so the width is 1.5 times the height.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.util

import billing.GlobalState

enum class AspectRatio(var widthRatio: Float, var heightRatio: Float){
    /**
     * The GlobalState scales are read once, when the enum is first initialized, and they stay
     * until the var fields are reassigned.
     */
    ASPECT_ORIGINAL(GlobalState.scaleX, GlobalState.scaleY),
    /**
     * Both values are negative here, which sets this entry apart from the fixed positive ratios.
     */
    ASPECT_FREE(-1f, -1f),
    ASPECT_SQUARE(1f, 1f),
    ASPECT_2_3(2f,3f),
    ASPECT_3_4(3f,4f),
    ASPECT_4_5(4f, 5f),
    ASPECT_9_16(9f, 16f),
    ASPECT_3_2(3f,2f),
    ASPECT_4_3(4f, 3f),
    ASPECT_5_4(5f,4f),
    ASPECT_16_9(16f,9f)
}
