/*
 * Flattens a response object (a count, a list of entries, a server time and a status flag) into an
 * Android Parcel and rebuilds it from one. Each nullable number or boolean is written as a
 * presence marker, 0 for null and 1 otherwise, followed by the value. Strings go through
 * writeString and readString without a marker. The outer writer hands each list element to
 * Data.writeToParcel, and the outer creator reads it back with Data.CREATOR. Both sides must read
 * fields in exactly the order they were written; adding, dropping or reordering a field on one
 * side shifts every later read.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class FontCategoryRes(

	var count: Int?,

	var data: List<FontCategoryRes.Data?>?,

	var server_time: Long?,

	var status: Boolean?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Marker then value: a count of 5 writes 1 and then 5, while a null count writes only 0.
		if (count == null) parcel.writeInt(0) else {parcel.writeInt(1)
			parcel.writeInt(count!!)}

		if (this.data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The list goes out as a marker, the size, then for each element a marker and, if
			// present, that element's fields inline; [null, d] writes 1, 2, 0, 1 and then d's
			// fields.
			parcel.writeInt(data!!.size)
			for (data1 in this.data!!) {
				if (data1 == null) parcel.writeInt(0) else {parcel.writeInt(1)
					data1.writeToParcel(parcel, flags)}
			}
		}


		if (server_time == null) parcel.writeInt(0) else {parcel.writeInt(1)
			parcel.writeLong(server_time!!)}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean travels as an int after its own presence marker, 1 for true and 0 for
			// false.
			parcel.writeInt(if (status!!) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
	data class Data(

		var created_at: String?,

		var created_by: Int?,

		var deleted_at: String?,

		var featured: Int?,

		var featured_at: String?,

		var id: Int?,

		var name: String?,

		var pro: Int?,

		var scheduled: Int?,

		var scheduled_on: String?,

		var sort: Int?,

		var status: Int?,

		var updated_at: String?
	) : Parcelable {

		override fun writeToParcel(dest: Parcel, flags: Int) {
			// Strings need no marker because writeString records null itself; this write order
			// must match the argument order in createFromParcel below.
			dest.writeString(created_at)
			if (created_by == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(created_by!!)}
			dest.writeString(deleted_at)
			if (featured == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(featured!!)}
			dest.writeString(featured_at)
			if (id == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(id!!)}
			dest.writeString(name)
			if (pro == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(pro!!)}
			if (scheduled == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(scheduled!!)}
			dest.writeString(scheduled_on)
			if (sort == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(sort!!)}
			if (status == null) dest.writeInt(0) else {dest.writeInt(1)
				dest.writeInt(status!!)}
			dest.writeString(updated_at)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR: Parcelable.Creator<Data> {
			override fun createFromParcel(source: Parcel): Data {
				// Arguments are evaluated left to right, so each marker readInt comes just before
				// the value it guards, mirroring writeToParcel field by field.
				return Data(
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readInt(),
					source.readString(),

					)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
	companion object CREATOR : Parcelable.Creator<FontCategoryRes> {
		override fun createFromParcel(source: Parcel): FontCategoryRes {
			// A 0 marker gives null without reading further; any other marker means the value
			// comes next.
			val count: Int? = when (source.readInt()) {0->null else -> source.readInt()}
			val data: List<Data?>?
			val `data Flag` = source.readInt()

			data = when (`data Flag`) {
				0 -> null
				else -> {
					val `data Size` = source.readInt()
					val `data Array` = ArrayList<Data?>(`data Size`)
					// A null element is kept as null, so positions in the rebuilt list match the
					// written list.
					run{repeat(`data Size`){`data Array`.add(when (source.readInt()) {0->null else -> (Data.CREATOR.createFromParcel(source))})}}
					`data Array`
				}
			}
			return FontCategoryRes(
				count,
				data,
				if (source.readInt()==0) null else {source.readLong()},

				if (source.readInt()==0) null else {when (source.readInt()) {0->false else -> true}},
			)
		}

		override fun newArray(size: Int): Array<FontCategoryRes?> {
			return arrayOfNulls(size)
		}
	}
}
