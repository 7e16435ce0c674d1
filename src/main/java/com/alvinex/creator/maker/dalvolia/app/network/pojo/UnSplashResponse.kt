/*
 * Models the photo list that the GET photos call returns as a bare JSON array. UnSplashResponse is
 * itself an ArrayList of items, so the whole response maps to one list. Each item holds an id,
 * pixel size, image URL variants, its author and links, and is Parcelable so it can travel in
 * Intents and Bundles. The item's parcel code is hand-written, while the nested classes use
 * @Parcelize. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of Unsplash photos (GET photos answers with a plain JSON array of them).
 */
class UnSplashResponse : ArrayList<UnSplashResponse.UnSplashResponseItem>() {

    /**
     * One photo: its size, image URLs, author and links. Written by hand so that Kotlin callers
     * can reach CREATOR.
     */
    data class UnSplashResponseItem(
        var id: String?,
        var width: Int?,
        var height: Int?,
        var urls: Urls?,
        var user: User?,
        var links: Links?
    ) : Parcelable {
        /**
         * Reads in writeToParcel's order. id comes first. width and height each have a presence
         * flag, followed by the value only when the flag is not 0. The three nested parcelables
         * come last. Example: a width of 1080 arrives as 1, 1080; a null height arrives as a
         * single 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(Urls::class.java.classLoader),
            parcel.readParcelable(User::class.java.classLoader),
            parcel.readParcelable(Links::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            val width = this.width
            // A nullable Int cannot be written directly, so a 0 marks null and a 1 goes before the
            // value; reordering these writes breaks the reading constructor.
            if (width == null) parcel.writeInt(0) else {
                parcel.writeInt(1); parcel.writeInt(width)
            }
            val height = this.height
            if (height == null) parcel.writeInt(0) else {
                parcel.writeInt(1); parcel.writeInt(height)
            }
            parcel.writeParcelable(urls, flags)
            parcel.writeParcelable(user, flags)
            parcel.writeParcelable(links, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        @Parcelize
        data class Urls(
            var raw: String?,
            var full: String?,
            var regular: String?,
            var small: String?,
            var thumb: String?
        ) : Parcelable

        @Parcelize
        data class User(
            var id: String?,
            var name: String?,
            var username: String?,
            var links: Links?
        ) : Parcelable {
            /**
             * This Links belongs to User and holds only html; it is a different class from the
             * item's own Links below.
             */
            @Parcelize
            data class Links(
                var html: String?
            ) : Parcelable
        }

        @Parcelize
        data class Links(
            var html: String?,
            var download: String?,
            var download_location: String?
        ) : Parcelable

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up when it rebuilds an item.
         */
        companion object CREATOR : Parcelable.Creator<UnSplashResponseItem> {
            override fun createFromParcel(parcel: Parcel): UnSplashResponseItem {
                return UnSplashResponseItem(parcel)
            }

            override fun newArray(size: Int): Array<UnSplashResponseItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
