/*
 * Carries a crop request between screens as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order; files travel as absolute paths and aspect ratios as enum names.
 * Manual fills in an empty exclusion list and a fixed theme. Its own CREATOR reads through the
 * base constructor and rebuilds a Manual, so both the subtype and the showCancel flag survive the
 * trip.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.main

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.util.AspectRatio
import java.io.File

/**
 * What to crop (sourceUri, read from sourcePath), where the PNG goes (destinationUri) and the
 * request code the result carries.
 */
open class CropRequest(
    val sourceUri: Uri,
    val sourcePath: File?,
    val destinationUri: File?,
    val requestCode: Int,
    val excludedAspectRatios: ArrayList<AspectRatio>,
    val theme: CroppyTheme,
    val showCancel: Boolean,
    val tempPath: String
) : Parcelable {

    /**
     * The editor's request; bgPosterId shows "Cancel" rather than "Skip" on the toolbar.
     */
    class Manual(
        sourceUri: Uri,
        sourcePath: File,
        destinationUri: File,
        requestCode: Int,
        bgPosterId: Boolean,
        tempPath: String
    ) : CropRequest(
        sourceUri, sourcePath, destinationUri, requestCode, ArrayList(),
        CroppyTheme(R.color.black_q), bgPosterId, tempPath
    ) {
        /**
         * Without this CREATOR an unparcelled Manual would come back as a plain CropRequest. The
         * non-null asserts rely on Manual's constructor, which only accepts non-null files.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Manual> {
                override fun createFromParcel(parcel: Parcel): Manual {
                    val request = CropRequest(parcel)
                    return Manual(
                        request.sourceUri, request.sourcePath!!, request.destinationUri!!,
                        request.requestCode, request.showCancel, request.tempPath
                    )
                }

                override fun newArray(size: Int): Array<Manual?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes. A missing Uri becomes Uri.EMPTY and a missing temp
     * path an empty string, but the ratio list must be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
        parcel.readString()?.let { File(it) },
        parcel.readString()?.let { File(it) },
        parcel.readInt(),
        ArrayList(parcel.createStringArrayList()!!.map { AspectRatio.valueOf(it) }),
        CroppyTheme(parcel.readInt()),
        parcel.readInt() == 1,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sourceUri, flags)
        parcel.writeString(sourcePath?.absolutePath)
        parcel.writeString(destinationUri?.absolutePath)
        parcel.writeInt(requestCode)
        // Ratios are written by enum name and read back with valueOf, so renaming a constant
        // breaks reading any parcel written before the rename.
        parcel.writeStringList(excludedAspectRatios.map { it.name })
        parcel.writeInt(theme.accentColor)
        // The boolean is written as 1 or 0.
        parcel.writeInt(if (showCancel) 1 else 0)
        parcel.writeString(tempPath)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropRequest> {
            override fun createFromParcel(parcel: Parcel): CropRequest = CropRequest(parcel)
            override fun newArray(size: Int): Array<CropRequest?> = arrayOfNulls(size)
        }
    }
}
