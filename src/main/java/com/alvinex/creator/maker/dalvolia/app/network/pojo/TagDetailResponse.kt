/*
 * Holds a tag-detail response (a count, a list of items, a server time and a status) as a tree of
 * mutable data classes, each implementing Android Parcelable so the whole tree can travel through
 * a Parcel. Every class writes its fields in declaration order, and its Parcel constructor reads
 * them back in that same order, so a class's writer and reader must always be changed together.
 * Nullable numbers, booleans and nested objects carry an int flag before them (0 for null, any
 * other value for present), strings rely on Parcel's own null encoding, and lists add a flag, a
 * size and a flag for each element. A parent writes the flag and then calls the child's
 * writeToParcel, and reads the child back by calling its Parcel constructor directly, so child
 * fields sit inline with no class name. Data and Font each nest their own PreviewImage tree, with
 * identical layout but as separate types.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the tree. All four properties are nullable vars, so any of them may be absent after
 * parsing or changed afterwards. A receiving side rebuilds it through CREATOR.createFromParcel,
 * which calls the Parcel constructor below.
 */
data class TagDetailResponse(
    var count: Int?,
    var data: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so the reads happen in the order
     * count, data, server_time, status, which is the order writeToParcel emits them in. Each
     * argument first reads a flag; 0 yields null without touching the value slot, and any other
     * flag reads the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // Only flag 0 gives a null list. A list written as flag 1 with size 0 comes back as an
            // empty ArrayList, so the difference between null and empty survives the round trip.
            // The list is always rebuilt as an ArrayList, whatever List implementation was
            // written.
            if (it == 0) null else ArrayList<Data?>().apply {
                // The size read here sets how many element slots follow. Each slot starts with its
                // own flag, so null elements keep their positions. For example, ints 2, 1, <Data
                // fields>, 0 rebuild as [Data, null].
                repeat(parcel.readInt()) {
                    // Data(parcel) consumes exactly the fields that Data.writeToParcel emitted,
                    // including its nested objects. This leaves the parcel positioned at the next
                    // element's flag, or at server_time's flag after the last element. If the two
                    // Data methods differ in any way, every read after this point is misaligned.
                    add(parcel.readInt().let { if (it == 0) null else Data(parcel) })
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    /**
     * Lists every property in declaration order. Nested objects and list elements appear through
     * their own toString overrides, so the whole tree prints recursively.
     */
    override fun toString(): String {
        return "TagDetailResponse(count=$count, data=$data, server_time=$server_time, status=$status)"
    }

    // Every nullable value is preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The null check cannot smart-cast a mutable property, so the value is re-read with !!.
        // writeInt returns Unit, so .let here only sequences the value write after the flag. For
        // example, count 5 writes ints 1, 5, and a null count writes a single 0.
        if (count == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(count!!) }
        // A list is written as a flag, then its size, then one flagged slot per element. For
        // example, [a, null] writes 1, 2, 1, <a's fields>, 0, and the reader's repeat loop
        // consumes the same sequence.
        if (data == null) parcel.writeInt(0) else parcel.writeInt(1).let {
            parcel.writeInt(data!!.size)
            data!!.forEach {
                // The inner lambda names its Unit parameter _ so that it still refers to the list
                // element. The element then writes its own fields directly after its flag of 1.
                if (it == null) parcel.writeInt(0) else parcel.writeInt(1).let { _ ->
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The value is a long after an int flag, and the constructor reads it with readLong.
        // Changing either side to another width would shift every later read.
        if (server_time == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeLong(server_time!!) }
        // The Boolean takes two ints when present. true writes 1, 1; false writes 1, 0; null
        // writes 0. The reader turns any nonzero second int back into true.
        if (status == null) parcel.writeInt(0) else parcel.writeInt(1).let {
            parcel.writeInt(if (status!!) 1 else 0)
        }
    }

    /**
     * Returns 0 because no property holds a file descriptor. The same holds for every class in
     * this tree.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One item in the response list. The rolling counters (30-day, 7-day, all-time, today) and
     * most other numbers are Int?, the dates are plain String?, and categories, fonts,
     * preview_image and zip are nested parcelable types. Backticks are required on properties
     * whose names begin with a digit.
     */
    data class Data(
        var `30days_dislikes`: Int?,
        var `30days_downloads`: Int?,
        var `30days_likes`: Int?,
        var `30days_views`: Int?,
        var `7days_dislikes`: Int?,
        var `7days_downloads`: Int?,
        var `7days_likes`: Int?,
        var `7days_views`: Int?,
        var alldays_dislikes: Int?,
        var alldays_downloads: Int?,
        var alldays_likes: Int?,
        var alldays_views: Int?,
        var categories: Categories?,
        var category_id: Int?,
        var created_at: String?,
        var created_by: Int?,
        var dislikes: Int?,
        var dislikes_date: String?,
        var downloads: Int?,
        var downloads_date: String?,
        var featured: Int?,
        var fonts: List<Font?>?,
        var id: Int?,
        var likes: Int?,
        var likes_date: String?,
        var lock: Int?,
        var name: String?,
        var paid: Int?,
        var preview_image: PreviewImage?,
        var scheduled: Int?,
        var sort: Int?,
        var status: Int?,
        var today_dislikes: Int?,
        var today_downloads: Int?,
        var today_likes: Int?,
        var today_views: Int?,
        var updated_at: String?,
        var user_id: Int?,
        var user_type: String?,
        var views: Int?,
        var views_date: String?,
        var zip: Zip?
    ) : Parcelable {
        /**
         * Reads one value per constructor parameter in parameter order. Flagged ints and nested
         * objects read a flag first, while strings are read directly because writeString encodes
         * null on its own. Inserting, removing or reordering a property means changing this list
         * and writeToParcel in step.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else Categories(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let {
                // Same flag, size and per-element-flag layout as TagDetailResponse.data. A written
                // empty fonts list returns as an empty ArrayList, and only flag 0 returns null.
                if (it == 0) null else ArrayList<Font?>().apply {
                    repeat(parcel.readInt()) {
                        // Inside Data, Font resolves to Data.Font. Its constructor consumes that
                        // font's fields, including its own nested FontFile and PreviewImage trees,
                        // before the next slot's flag is read.
                        add(parcel.readInt().let { if (it == 0) null else Font(parcel) })
                    }
                }
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else PreviewImage(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else Zip(parcel) }
        )

        /**
         * Prints all properties in declaration order, using backticked references for the
         * digit-leading names. categories, fonts, preview_image and zip print through their own
         * toString overrides.
         */
        override fun toString(): String {
            return "Data(30days_dislikes=${`30days_dislikes`}, 30days_downloads=${`30days_downloads`}, 30days_likes=${`30days_likes`}, 30days_views=${`30days_views`}, 7days_dislikes=${`7days_dislikes`}, 7days_downloads=${`7days_downloads`}, 7days_likes=${`7days_likes`}, 7days_views=${`7days_views`}, alldays_dislikes=$alldays_dislikes, alldays_downloads=$alldays_downloads, alldays_likes=$alldays_likes, alldays_views=$alldays_views, categories=$categories, category_id=$category_id, created_at=$created_at, created_by=$created_by, dislikes=$dislikes, dislikes_date=$dislikes_date, downloads=$downloads, downloads_date=$downloads_date, featured=$featured, fonts=$fonts, id=$id, likes=$likes, likes_date=$likes_date, lock=$lock, name=$name, paid=$paid, preview_image=$preview_image, scheduled=$scheduled, sort=$sort, status=$status, today_dislikes=$today_dislikes, today_downloads=$today_downloads, today_likes=$today_likes, today_views=$today_views, updated_at=$updated_at, user_id=$user_id, user_type=$user_type, views=$views, views_date=$views_date, zip=$zip)"
        }

        /**
         * Emits values in exactly the order the Parcel constructor above consumes them: twelve
         * counters, then categories, category_id, created_at and onward, ending with zip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each counter costs one int when null and two ints when present. For example,
            // 30days_dislikes = 3 writes 1, 3.
            if (`30days_dislikes` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`30days_dislikes`!!) }
            if (`30days_downloads` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`30days_downloads`!!) }
            if (`30days_likes` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`30days_likes`!!) }
            if (`30days_views` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`30days_views`!!) }
            if (`7days_dislikes` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`7days_dislikes`!!) }
            if (`7days_downloads` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`7days_downloads`!!) }
            if (`7days_likes` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`7days_likes`!!) }
            if (`7days_views` == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(`7days_views`!!) }
            if (alldays_dislikes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(alldays_dislikes!!) }
            if (alldays_downloads == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(alldays_downloads!!) }
            if (alldays_likes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(alldays_likes!!) }
            if (alldays_views == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(alldays_views!!) }
            // The parent writes only the presence flag. Categories.writeToParcel then writes its
            // own fields with no class name, so the reader must call Categories(parcel) directly
            // rather than going through a class lookup.
            if (categories == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                categories!!.writeToParcel(parcel, flags)
            }
            if (category_id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(category_id!!) }
            // Strings get no separate flag. Parcel.writeString stores null itself and readString
            // returns null for it, so a null created_at still takes exactly one string slot.
            parcel.writeString(created_at)
            if (created_by == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(created_by!!) }
            if (dislikes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(dislikes!!) }
            parcel.writeString(dislikes_date)
            if (downloads == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(downloads!!) }
            parcel.writeString(downloads_date)
            if (featured == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(featured!!) }
            // Writes the flag, the size and each font in turn. The reader at the matching
            // constructor position rebuilds the list with the same number of slots.
            if (fonts == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                parcel.writeInt(fonts!!.size)
                fonts!!.forEach {
                    // A null font writes only 0. A present font writes 1, followed by all of
                    // Font's fields and its nested objects.
                    if (it == null) parcel.writeInt(0) else parcel.writeInt(1).let { _ ->
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            if (id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(id!!) }
            if (likes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(likes!!) }
            parcel.writeString(likes_date)
            if (lock == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(lock!!) }
            parcel.writeString(name)
            if (paid == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(paid!!) }
            // Within Data, preview_image has type Data.PreviewImage, not Font.PreviewImage. The
            // two have the same layout, but the reader must construct the same type that was
            // declared here.
            if (preview_image == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                preview_image!!.writeToParcel(parcel, flags)
            }
            if (scheduled == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(scheduled!!) }
            if (sort == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(sort!!) }
            // Here status is an Int written as a flagged int, unlike the top-level Boolean status,
            // which takes an extra 1/0 int when present.
            if (status == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(status!!) }
            if (today_dislikes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(today_dislikes!!) }
            if (today_downloads == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(today_downloads!!) }
            if (today_likes == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(today_likes!!) }
            if (today_views == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(today_views!!) }
            parcel.writeString(updated_at)
            if (user_id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(user_id!!) }
            parcel.writeString(user_type)
            if (views == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(views!!) }
            parcel.writeString(views_date)
            // zip is the last value written for an item. The constructor likewise reads Zip last,
            // so the next bytes belong to the following list element or to the parent's next
            // field.
            if (zip == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                zip!!.writeToParcel(parcel, flags)
            }
        }

        /**
         * No file descriptors are held, so the value is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A category nested in Data. Its strings go through writeString/readString, and its ints
         * each carry a presence flag.
         */
        data class Categories(
            var created_at: String?,
            var created_by: Int?,
            var featured: Int?,
            var id: Int?,
            var name: String?,
            var scheduled: Int?,
            var sort: Int?,
            var status: Int?,
            var updated_at: String?
        ) : Parcelable {
            /**
             * Reads created_at, created_by, featured, id, name, scheduled, sort, status,
             * updated_at in that order, which matches writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )

            override fun toString(): String {
                return "Categories(created_at=$created_at, created_by=$created_by, featured=$featured, id=$id, name=$name, scheduled=$scheduled, sort=$sort, status=$status, updated_at=$updated_at)"
            }

            /**
             * Mirrors the constructor order exactly. Every nullable int takes one int when null
             * and two when present; each string takes one string slot.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(created_at)
                if (created_by == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(created_by!!) }
                if (featured == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(featured!!) }
                if (id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(id!!) }
                parcel.writeString(name)
                if (scheduled == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(scheduled!!) }
                if (sort == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(sort!!) }
                if (status == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(status!!) }
                parcel.writeString(updated_at)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
             * Parcelable machinery looks up when an instance is parceled by the framework, for
             * example through writeParcelable or a Bundle. Data's own reader bypasses it and calls
             * the constructor directly.
             */
            companion object CREATOR : Parcelable.Creator<Categories> {
                override fun createFromParcel(parcel: Parcel): Categories {
                    return Categories(parcel)
                }

                /**
                 * Required by Parcelable.Creator for typed arrays. It returns a Categories array
                 * of the given size with every slot null.
                 */
                override fun newArray(size: Int): Array<Categories?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A font entry belonging to an item. It nests an optional FontFile and its own
         * PreviewImage type, and each of those is flagged by this class before its fields.
         */
        data class Font(
            var created_at: String?,
            var created_by: Int?,
            var featured: Int?,
            var folder_path: String?,
            var font_file: FontFile?,
            var fontcategory_id: Int?,
            var id: Int?,
            var name: String?,
            var preview_image: PreviewImage?,
            var pro: Int?,
            var scheduled: Int?,
            var sort: Int?,
            var status: Int?,
            var updated_at: String?
        ) : Parcelable {
            /**
             * Reads fields in declaration order. Inside Font, FontFile and PreviewImage resolve to
             * Font.FontFile and Font.PreviewImage, the innermost nested classes with those names.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else FontFile(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else PreviewImage(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )

            override fun toString(): String {
                return "Font(created_at=$created_at, created_by=$created_by, featured=$featured, folder_path=$folder_path, font_file=$font_file, fontcategory_id=$fontcategory_id, id=$id, name=$name, preview_image=$preview_image, pro=$pro, scheduled=$scheduled, sort=$sort, status=$status, updated_at=$updated_at)"
            }

            /**
             * Same order as the constructor. Nested font_file and preview_image are each written
             * as a flag followed by their inline fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(created_at)
                if (created_by == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(created_by!!) }
                if (featured == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(featured!!) }
                parcel.writeString(folder_path)
                // The flag tells the reader whether to call FontFile(parcel). A null font_file
                // writes a lone 0 and no FontFile fields.
                if (font_file == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                    font_file!!.writeToParcel(parcel, flags)
                }
                if (fontcategory_id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(fontcategory_id!!) }
                if (id == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(id!!) }
                parcel.writeString(name)
                // Writes Font.PreviewImage, whose layout is a flagged Files object followed by
                // four strings.
                if (preview_image == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                    preview_image!!.writeToParcel(parcel, flags)
                }
                if (pro == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(pro!!) }
                if (scheduled == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(scheduled!!) }
                if (sort == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(sort!!) }
                if (status == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(status!!) }
                parcel.writeString(updated_at)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Describes a font file: three strings and an optional size.
             */
            data class FontFile(
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var size: Int?
            ) : Parcelable {
                /**
                 * The three strings come first, then a flag and the size. A flag of 0 leaves size
                 * null without reading a second int.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )

                override fun toString(): String {
                    return "FontFile(folder_path=$folder_path, mimetype=$mimetype, name=$name, size=$size)"
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The three strings are written first, so the flagged size is the last value. This
                 * matches the constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(folder_path)
                    parcel.writeString(mimetype)
                    parcel.writeString(name)
                    // The argument of the outer writeInt is evaluated before that call. For a
                    // non-null size, the inner writeInt(1) runs first as a side effect and the
                    // lambda returns size, so 2048 writes 1 and then 2048. For null, the argument
                    // is 0 and only that one int is written. This gives the same flag-then-value
                    // layout the constructor reads.
                    parcel.writeInt(size.let { if (it == null) 0 else parcel.writeInt(1).let { _ -> it } })
                }

                /**
                 * CREATOR for framework-driven unparceling. Font's own reader calls
                 * FontFile(parcel) directly.
                 */
                companion object CREATOR : Parcelable.Creator<FontFile> {
                    override fun createFromParcel(parcel: Parcel): FontFile {
                        return FontFile(parcel)
                    }

                    override fun newArray(size: Int): Array<FontFile?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Font's preview image, separate from Data.PreviewImage. Values written as one type
             * must be read back as the same type, even though the fields match.
             */
            data class PreviewImage(
                var files: Files?,
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var webp: String?
            ) : Parcelable {
                /**
                 * The flagged Files object is read first, then folder_path, mimetype, name and
                 * webp as plain strings, in the order writeToParcel writes them.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().let { if (it == 0) null else Files(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun toString(): String {
                    return "PreviewImage(files=$files, folder_path=$folder_path, mimetype=$mimetype, name=$name, webp=$webp)"
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes files before the strings. Swapping this order would require swapping the
                 * constructor's reads too.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // A null files writes 0. A present one writes 1, followed by the fields of up
                    // to three flagged size variants.
                    if (files == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                        files!!.writeToParcel(parcel, flags)
                    }
                    parcel.writeString(folder_path)
                    parcel.writeString(mimetype)
                    parcel.writeString(name)
                    parcel.writeString(webp)
                }

                /**
                 * Holds up to three image variants. The property names begin with digits, so they
                 * must be backticked everywhere they are referenced.
                 */
                data class Files(
                    var `128px`: Px?,
                    var `50pc`: Pc?,
                    var original: Original?
                ) : Parcelable {
                    /**
                     * Reads three flagged nested objects in the order 128px, 50pc, original. Each
                     * flag of 0 skips that variant entirely.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().let { if (it == 0) null else Px(parcel) },
                        parcel.readInt().let { if (it == 0) null else Pc(parcel) },
                        parcel.readInt().let { if (it == 0) null else Original(parcel) }
                    )

                    override fun toString(): String {
                        return "Files(128px=${`128px`}, 50pc=${`50pc`}, original=$original)"
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Each variant is flagged by Files and then writes its own three flagged ints.
                     * A fully populated Files therefore writes 3 + 3×6 = 21 ints.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (`128px` == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                            `128px`!!.writeToParcel(parcel, flags)
                        }
                        if (`50pc` == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                            `50pc`!!.writeToParcel(parcel, flags)
                        }
                        if (original == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                            original!!.writeToParcel(parcel, flags)
                        }
                    }

                    /**
                     * A size variant with optional height, size and width. Each value is written
                     * as a flagged int, so it takes one int when null and two when present.
                     */
                    data class Px(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable {
                        /**
                         * Reads height, size, width in that order; writeToParcel uses the same
                         * order. For example, ints 1, 128, 0, 1, 96 give height 128, size null,
                         * width 96.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                        )

                        override fun toString(): String {
                            return "Px(height=$height, size=$size, width=$width)"
                        }

                        /**
                         * The order is height, size, width, which must stay aligned with the
                         * constructor above.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                            if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                            if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Px> {
                            override fun createFromParcel(parcel: Parcel): Px {
                                return Px(parcel)
                            }

                            override fun newArray(size: Int): Array<Px?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Same layout as Px but a separate type. Files reads it by calling Pc(parcel)
                     * in the second variant slot.
                     */
                    data class Pc(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable {
                        /**
                         * The flag-then-value order here is identical to Px, so swapping the two
                         * types in Files would still read without error but would assign values to
                         * the wrong type.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                        )

                        override fun toString(): String {
                            return "Pc(height=$height, size=$size, width=$width)"
                        }

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                            if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                            if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Pc> {
                            override fun createFromParcel(parcel: Parcel): Pc {
                                return Pc(parcel)
                            }

                            override fun newArray(size: Int): Array<Pc?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * The third variant, with the same three flagged ints as Px and Pc.
                     */
                    data class Original(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable {
                        constructor(parcel: Parcel) : this(
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                        )

                        override fun toString(): String {
                            return "Original(height=$height, size=$size, width=$width)"
                        }

                        /**
                         * Writes height, size, width as flagged ints, ending the Files block when
                         * original is present.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                            if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                            if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Original> {
                            override fun createFromParcel(parcel: Parcel): Original {
                                return Original(parcel)
                            }

                            override fun newArray(size: Int): Array<Original?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Companion for Font.PreviewImage.Files. PreviewImage's reader calls
                     * Files(parcel) directly instead.
                     */
                    companion object CREATOR : Parcelable.Creator<Files> {
                        override fun createFromParcel(parcel: Parcel): Files {
                            return Files(parcel)
                        }

                        override fun newArray(size: Int): Array<Files?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Companion for Font.PreviewImage; newArray returns an all-null typed array.
                 */
                companion object CREATOR : Parcelable.Creator<PreviewImage> {
                    override fun createFromParcel(parcel: Parcel): PreviewImage {
                        return PreviewImage(parcel)
                    }

                    override fun newArray(size: Int): Array<PreviewImage?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Companion for Font. Data rebuilds fonts through Font(parcel) directly, and this
             * CREATOR serves framework-driven reads.
             */
            companion object CREATOR : Parcelable.Creator<Font> {
                override fun createFromParcel(parcel: Parcel): Font {
                    return Font(parcel)
                }

                override fun newArray(size: Int): Array<Font?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Data's own preview image. Its layout matches Font.PreviewImage: a flagged Files object,
         * then folder_path, mimetype, name and webp as strings.
         */
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {
            /**
             * Reads the flagged Files object first and then the four strings, mirroring
             * writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt().let { if (it == 0) null else Files(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun toString(): String {
                return "PreviewImage(files=$files, folder_path=$folder_path, mimetype=$mimetype, name=$name, webp=$webp)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The files flag and fields come before the strings. Data.writeToParcel has already
             * written the flag for this PreviewImage itself.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (files == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                    files!!.writeToParcel(parcel, flags)
                }
                parcel.writeString(folder_path)
                parcel.writeString(mimetype)
                parcel.writeString(name)
                parcel.writeString(webp)
            }

            /**
             * Data's copy of the variant holder, with nested Px, Pc and Original types distinct
             * from Font's versions.
             */
            data class Files(
                var `128px`: Px?,
                var `50pc`: Pc?,
                var original: Original?
            ) : Parcelable {
                /**
                 * Inside this class, Px, Pc and Original resolve to the types nested right here.
                 * Each is read only when its flag is nonzero.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().let { if (it == 0) null else Px(parcel) },
                    parcel.readInt().let { if (it == 0) null else Pc(parcel) },
                    parcel.readInt().let { if (it == 0) null else Original(parcel) }
                )

                override fun toString(): String {
                    return "Files(128px=${`128px`}, 50pc=${`50pc`}, original=$original)"
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes up to three flagged variants in the same order the constructor reads
                 * them.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (`128px` == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                        `128px`!!.writeToParcel(parcel, flags)
                    }
                    if (`50pc` == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                        `50pc`!!.writeToParcel(parcel, flags)
                    }
                    if (original == null) parcel.writeInt(0) else parcel.writeInt(1).let {
                        original!!.writeToParcel(parcel, flags)
                    }
                }

                /**
                 * Height, size and width, each written as a flagged int.
                 */
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    /**
                     * The read order matches writeToParcel: height, then size, then width.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                    )

                    override fun toString(): String {
                        return "Px(height=$height, size=$size, width=$width)"
                    }

                    /**
                     * A null value costs one int and a present value costs two, so this object
                     * takes 3 to 6 ints.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                        if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                        if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Px> {
                        override fun createFromParcel(parcel: Parcel): Px {
                            return Px(parcel)
                        }

                        override fun newArray(size: Int): Array<Px?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Same layout as Px, read in the second variant slot of Files.
                 */
                data class Pc(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                    )

                    override fun toString(): String {
                        return "Pc(height=$height, size=$size, width=$width)"
                    }

                    /**
                     * Height, size, width as flagged ints, mirroring the constructor.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                        if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                        if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Pc> {
                        override fun createFromParcel(parcel: Parcel): Pc {
                            return Pc(parcel)
                        }

                        override fun newArray(size: Int): Array<Pc?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * The third variant of Data's preview image, with the same three flagged ints.
                 */
                data class Original(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                    )

                    override fun toString(): String {
                        return "Original(height=$height, size=$size, width=$width)"
                    }

                    /**
                     * Writes the last values of a populated Files block for Data's preview image.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (height == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(height!!) }
                        if (size == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(size!!) }
                        if (width == null) parcel.writeInt(0) else parcel.writeInt(1).let { parcel.writeInt(width!!) }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Original> {
                        override fun createFromParcel(parcel: Parcel): Original {
                            return Original(parcel)
                        }

                        override fun newArray(size: Int): Array<Original?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Companion for Data.PreviewImage.Files, used for framework-driven unparceling.
                 */
                companion object CREATOR : Parcelable.Creator<Files> {
                    override fun createFromParcel(parcel: Parcel): Files {
                        return Files(parcel)
                    }

                    override fun newArray(size: Int): Array<Files?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Companion for Data.PreviewImage. Data reads this type through PreviewImage(parcel),
             * not through CREATOR.
             */
            companion object CREATOR : Parcelable.Creator<PreviewImage> {
                override fun createFromParcel(parcel: Parcel): PreviewImage {
                    return PreviewImage(parcel)
                }

                override fun newArray(size: Int): Array<PreviewImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * An item's archive file: three strings and an optional size, encoded the same way as
         * FontFile.
         */
        data class Zip(
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var size: Int?
        ) : Parcelable {
            /**
             * Strings first, then the size flag. A flag of 0 skips reading a value.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )

            override fun toString(): String {
                return "Zip(folder_path=$folder_path, mimetype=$mimetype, name=$name, size=$size)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same order as the constructor: folder_path, mimetype, name, then the flagged size.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(folder_path)
                parcel.writeString(mimetype)
                parcel.writeString(name)
                // The inner writeInt(1) runs while the argument is evaluated, before the outer
                // writeInt. A size of 500 therefore writes 1 and then 500, while null writes only
                // 0.
                parcel.writeInt(size.let { if (it == null) 0 else parcel.writeInt(1).let { _ -> it } })
            }

            /**
             * Companion for Zip. Data.writeToParcel writes Zip's flag itself, and the constructor
             * reads it back through Zip(parcel).
             */
            companion object CREATOR : Parcelable.Creator<Zip> {
                override fun createFromParcel(parcel: Parcel): Zip {
                    return Zip(parcel)
                }

                override fun newArray(size: Int): Array<Zip?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Companion for Data. TagDetailResponse reads list elements through Data(parcel) directly,
         * so this serves framework-driven reads of a single item.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * Returns a Data array of the requested size with all slots null, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point the framework uses to rebuild a TagDetailResponse, for example from an Intent
     * extra or a Bundle.
     */
    companion object CREATOR : Parcelable.Creator<TagDetailResponse> {
        /**
         * Delegates to the Parcel constructor, which reads the four flagged top-level values and
         * the full nested tree in write order.
         */
        override fun createFromParcel(parcel: Parcel): TagDetailResponse {
            return TagDetailResponse(parcel)
        }

        /**
         * Returns an all-null TagDetailResponse array of the given size, used when typed arrays of
         * responses are unparceled.
         */
        override fun newArray(size: Int): Array<TagDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
