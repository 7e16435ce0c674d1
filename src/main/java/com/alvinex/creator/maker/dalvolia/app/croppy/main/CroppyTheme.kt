package com.alvinex.creator.maker.dalvolia.app.croppy.main

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

/**
 * Colour of the crop frame, its handles and the selected aspect ratio.
 */
@Parcelize
data class CroppyTheme(@ColorRes val accentColor: Int) : Parcelable
