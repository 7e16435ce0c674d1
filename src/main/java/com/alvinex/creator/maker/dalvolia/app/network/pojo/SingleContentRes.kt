/*
 * Holds a content response and its nested records, and lets each level be written to and rebuilt
 * from an Android Parcel. Each class writes its properties in declaration order, and its Parcel
 * constructor reads them back in that same order, so the stream carries no names or type tags and
 * depends only on position. Nullable numbers, booleans, nested objects and lists are framed by an
 * int presence marker, while strings rely on Parcel's own null handling. Nested objects are
 * written inline through the child's writeToParcel and read back through that child's CREATOR, so
 * a change to any class's field order must be made on both sides at once.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and mutable, and a null survives a Parcel round trip as null. As a
 * data class, equality compares all five properties, with data compared element by element through
 * List equality.
 */
data class SingleContentRes(
	var count: Int?,
	var data: List<Data?>?,
	var date: Long?,
	var server_time: Long?,
	var status: Boolean?
) : Parcelable {
	/**
	 * Rebuilds an instance by reading in exactly the order writeToParcel wrote. Kotlin evaluates
	 * constructor arguments left to right, which is what makes these positional reads line up.
	 * Each readInt().takeIf { it != 0 } consumes a presence marker: 0 yields null without reading
	 * further, and any other value causes the payload to be read. Example: the ints 1, 42 give
	 * count = 42, while a lone 0 gives count = null, and the next read then starts on the marker
	 * for data.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
		parcel.readInt().takeIf { it != 0 }?.let {
			// After the list marker comes the size. MutableList calls its initializer once per
			// index from 0 upward, so elements are read in the order they were written. A size of
			// 0 gives an empty list, which stays distinct from a null list (marker 0). A negative
			// size from a damaged parcel makes the list creation throw.
			MutableList(parcel.readInt()) {
				// Each element carries its own marker, so null entries survive: [a, null] is
				// written as 1, 2, 1, a's fields, 0 and reads back as [a, null]. No class name is
				// in the stream, so Data.createFromParcel must be the reader at this position.
				parcel.readInt().takeIf { it1 -> it1 != 0 }?.let { Data.createFromParcel(parcel) }
			}
		},
		parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
		parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
		parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
	) {
	}

	// Each nullable value is preceded by a presence marker: 0 for null, 1 followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The elvis branch runs only when count is null: the let block ends in writeInt, which
		// returns Unit, and Unit is never null.
		count?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		// Layout of data is marker 1, then size, then for each element a marker followed, when
		// present, by that element's fields. A null list is written as just 0.
		data?.let { list ->
			parcel.writeInt(1)
			// The size must come before the elements so the reader knows how many per-element
			// markers to consume.
			parcel.writeInt(list.size)
			// Calls the element's writeToParcel directly rather than writeParcelable, so only the
			// element's fields go into the stream, and flags are passed through unchanged.
			list.forEach { item -> item?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0) }
		} ?: parcel.writeInt(0)
		// date and server_time use writeLong to match the readLong calls in the constructor.
		// Reading either one with readInt instead would misalign every later read.
		date?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		server_time?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		// The Boolean is stored as an int after its marker and restored with != 0. So false
		// travels as 1, 0, true as 1, 1, and null as a single 0.
		status?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
	}

	/**
	 * Returns 0 because none of these classes holds a file descriptor. They contain only numbers,
	 * strings and nested classes from this file.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Because the companion is named CREATOR, Kotlin exposes it as a static field of that name on
	 * the class. That is the field the Android framework looks up to rebuild a Parcelable.
	 */
	companion object CREATOR : Parcelable.Creator<SingleContentRes> {
		/**
		 * Delegates to the Parcel constructor, which consumes exactly the bytes that writeToParcel
		 * produced for one instance.
		 */
		override fun createFromParcel(parcel: Parcel): SingleContentRes {
			return SingleContentRes(parcel)
		}

		/**
		 * Returns an array of the requested length filled with nulls, which the framework then
		 * fills when it reads typed arrays.
		 */
		override fun newArray(size: Int): Array<SingleContentRes?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * One content record: counters, string timestamps, and nested category, fonts, preview image
	 * and archive records. The backtick-quoted names are required because Kotlin identifiers
	 * cannot begin with a digit.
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
		var appversion_id: String?,
		var categories: Categories?,
		var category_id: Int?,
		var created_at: String?,
		var created_by: Int?,
		var deleted_at: String?,
		var dislikes: Int?,
		var dislikes_date: String?,
		var downloads: Int?,
		var downloads_date: String?,
		var featured: Int?,
		var featured_at: String?,
		var fonts: List<Font?>?,
		var id: Int?,
		var likes: Int?,
		var likes_date: String?,
		var lock: Int?,
		var name: String?,
		var paid: Int?,
		var preview_image: PreviewImage?,
		var scheduled: Int?,
		var scheduled_on: String?,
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
		 * Reads the properties in constructor-parameter order. Each Int?, nested object and the
		 * fonts list starts with a presence marker, while each String? is read by readString with
		 * no marker. Adding, removing or reordering a property means editing this list and
		 * writeToParcel at the same position; otherwise every later field is read from the wrong
		 * bytes.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { Categories.createFromParcel(parcel) },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let {
				// fonts uses the same framing as the outer data list: a marker, then the size,
				// then a marker per element.
				MutableList(parcel.readInt()) {
					// Inside Data, Font resolves to Data.Font, whose constructor reads the
					// element's fields inline.
					parcel.readInt().takeIf { it1 -> it1 != 0 }?.let { Font.createFromParcel(parcel) }
				}
			},
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { PreviewImage.createFromParcel(parcel) },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { Zip.createFromParcel(parcel) }
		) {
		}

		/**
		 * Emits fields in the order the Parcel constructor reads them. Example: 30days_dislikes =
		 * 3 and 30days_downloads = null produce 1, 3, 0.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			`30days_dislikes`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`30days_downloads`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`30days_likes`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`30days_views`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`7days_dislikes`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`7days_downloads`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`7days_likes`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			`7days_views`?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			alldays_dislikes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			alldays_downloads?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			alldays_likes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			alldays_views?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			// writeString encodes null itself, so strings get no marker. Adding a marker on only
			// one side would shift the rest of the stream.
			parcel.writeString(appversion_id)
			// categories is written inline after its marker, giving Categories' twelve slots.
			categories?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
			category_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(created_at)
			created_by?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(deleted_at)
			dislikes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(dislikes_date)
			downloads?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(downloads_date)
			featured?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(featured_at)
			// Same list framing as the top-level data list, which is what the fonts reader in the
			// constructor expects.
			fonts?.let { list ->
				parcel.writeInt(1)
				parcel.writeInt(list.size)
				// Each font gets a per-item marker before its inline fields, so null fonts are
				// preserved at their index.
				list.forEach { font -> font?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0) }
			} ?: parcel.writeInt(0)
			id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			likes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(likes_date)
			lock?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(name)
			paid?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			// preview_image writes the Data.PreviewImage layout: a marker and a Files block,
			// followed by four plain strings.
			preview_image?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
			scheduled?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(scheduled_on)
			sort?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			// This status is an Int, unlike the Boolean status on SingleContentRes, so it is
			// written as a plain int after its marker.
			status?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			today_dislikes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			today_downloads?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			today_likes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			today_views?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(updated_at)
			user_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(user_type)
			views?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			parcel.writeString(views_date)
			// zip is the last slot. Its marker is followed by three strings and a marker-framed
			// size.
			zip?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
		}

		/**
		 * Returns 0 because there is no file descriptor content.
		 */
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * This creator is what the SingleContentRes constructor calls for each present list
		 * element.
		 */
		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Strings and Ints are interleaved here, so the marker-framed slots fall between plain
		 * strings. With every property null, the stream is six string nulls and six 0 markers, in
		 * declaration order.
		 */
		data class Categories(
			var created_at: String?,
			var created_by: Int?,
			var deleted_at: String?,
			var featured: Int?,
			var featured_at: String?,
			var id: Int?,
			var name: String?,
			var scheduled: Int?,
			var scheduled_on: String?,
			var sort: Int?,
			var status: Int?,
			var updated_at: String?
		) : Parcelable {
			/**
			 * Reads the twelve slots in declaration order. Example: created_at = null and
			 * created_by = 7 are read as a string null followed by 1, 7.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString()
			) {
			}

			/**
			 * Must mirror the constructor slot for slot. Strings go through writeString, and Ints
			 * get a marker.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(created_at)
				created_by?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(deleted_at)
				featured?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(featured_at)
				id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(name)
				scheduled?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(scheduled_on)
				sort?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				status?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(updated_at)
			}

			override fun describeContents(): Int {
				return 0
			}

			/**
			 * Called from Data's constructor after it reads a nonzero categories marker.
			 */
			companion object CREATOR : Parcelable.Creator<Categories> {
				override fun createFromParcel(parcel: Parcel): Categories {
					return Categories(parcel)
				}

				override fun newArray(size: Int): Array<Categories?> {
					return arrayOfNulls(size)
				}
			}
		}

		/**
		 * Has the same slot layout as Font.FontFile, but it is a separate type, so changing one
		 * does not change the other.
		 */
		data class Zip(
			var folder_path: String?,
			var mimetype: String?,
			var name: String?,
			var size: Int?
		) : Parcelable {
			/**
			 * Reads three strings and then size. Example: size = 2048 arrives as 1, 2048, and a
			 * null size as 0.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
			) {
			}

			/**
			 * Writes in the order the constructor reads: folder_path, mimetype, name, then the
			 * framed size.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(folder_path)
				parcel.writeString(mimetype)
				parcel.writeString(name)
				size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
			}

			override fun describeContents(): Int {
				return 0
			}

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
		 * Preview record for Data. files is marker-framed and read through the Files creator
		 * nested below; the four strings follow unframed.
		 */
		data class PreviewImage(
			var files: Files?,
			var folder_path: String?,
			var mimetype: String?,
			var name: String?,
			var webp: String?
		) : Parcelable {
			/**
			 * files must be read first because writeToParcel writes it first.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readInt().takeIf { it != 0 }?.let { Files.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			) {
			}

			/**
			 * A null files writes only 0, after which the four strings follow immediately.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				files?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
				parcel.writeString(folder_path)
				parcel.writeString(mimetype)
				parcel.writeString(name)
				parcel.writeString(webp)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<PreviewImage> {
				override fun createFromParcel(parcel: Parcel): PreviewImage {
					return PreviewImage(parcel)
				}

				override fun newArray(size: Int): Array<PreviewImage?> {
					return arrayOfNulls(size)
				}
			}

			/**
			 * Holds two optional dimension blocks, each with its own marker, so either one can be
			 * absent.
			 */
			data class Files(
				var `128px`: Px?,
				var original: Original?
			) : Parcelable {
				/**
				 * Reads the `128px` block before original. Example: with only original present,
				 * the stream is 0, 1, then original's three int slots.
				 */
				constructor(parcel: Parcel) : this(
					parcel.readInt().takeIf { it != 0 }?.let { Px.createFromParcel(parcel) },
					parcel.readInt().takeIf { it != 0 }?.let { Original.createFromParcel(parcel) }
				) {
				}

				/**
				 * Writes each block inline after a 1, or writes a 0 for null, in the same order
				 * the constructor reads them.
				 */
				override fun writeToParcel(parcel: Parcel, flags: Int) {
					`128px`?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
					original?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
				}

				override fun describeContents(): Int {
					return 0
				}

				companion object CREATOR : Parcelable.Creator<Files> {
					override fun createFromParcel(parcel: Parcel): Files {
						return Files(parcel)
					}

					override fun newArray(size: Int): Array<Files?> {
						return arrayOfNulls(size)
					}
				}

				/**
				 * Three marker-framed Ints in the order height, size, width. Example: height 64,
				 * size null, width 32 gives 1, 64, 0, 1, 32.
				 */
				data class Px(
					var height: Int?,
					var size: Int?,
					var width: Int?
				) : Parcelable {
					constructor(parcel: Parcel) : this(
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
					) {
					}

					/**
					 * The order here must stay height, size, width to match the constructor.
					 */
					override fun writeToParcel(parcel: Parcel, flags: Int) {
						height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
						size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
						width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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
				 * Has the same layout as Px, but as a distinct type. Files reads it in the second
				 * position.
				 */
				data class Original(
					var height: Int?,
					var size: Int?,
					var width: Int?
				) : Parcelable {
					constructor(parcel: Parcel) : this(
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
						parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
					) {
					}

					/**
					 * Mirrors the constructor's height, size, width order.
					 */
					override fun writeToParcel(parcel: Parcel, flags: Int) {
						height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
						size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
						width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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
			}
		}

		/**
		 * A font record with a file block and its own preview type. Inside Font, the name
		 * PreviewImage resolves to Font.PreviewImage rather than Data.PreviewImage, though the two
		 * share the same layout.
		 */
		data class Font(
			var created_at: String?,
			var created_by: Int?,
			var deleted_at: String?,
			var featured: Int?,
			var featured_at: String?,
			var folder_path: String?,
			var font_file: FontFile?,
			var fontcategory_id: Int?,
			var free: Int?,
			var id: Int?,
			var name: String?,
			var preview_image: PreviewImage?,
			var scheduled: Int?,
			var scheduled_on: String?,
			var sort: Int?,
			var status: Int?,
			var updated_at: String?
		) : Parcelable {
			/**
			 * Reads seventeen slots in declaration order. The font_file and preview_image markers
			 * decide whether the nested creators run.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { FontFile.createFromParcel(parcel) },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { PreviewImage.createFromParcel(parcel) },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
				parcel.readString()
			) {
			}

			/**
			 * Must mirror the constructor. Strings go through writeString unframed, and everything
			 * else gets a presence marker.
			 */
			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(created_at)
				created_by?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(deleted_at)
				featured?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(featured_at)
				parcel.writeString(folder_path)
				// font_file is written inline, so its four slots follow the 1 directly.
				font_file?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
				fontcategory_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				free?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(name)
				// preview_image here is a Font.PreviewImage, written with that class's own Files,
				// Px and Original types.
				preview_image?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
				scheduled?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(scheduled_on)
				sort?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				status?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				parcel.writeString(updated_at)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<Font> {
				override fun createFromParcel(parcel: Parcel): Font {
					return Font(parcel)
				}

				override fun newArray(size: Int): Array<Font?> {
					return arrayOfNulls(size)
				}
			}

			/**
			 * File block for a font: three strings, then a marker-framed size, the same layout as
			 * Data.Zip.
			 */
			data class FontFile(
				var folder_path: String?,
				var mimetype: String?,
				var name: String?,
				var size: Int?
			) : Parcelable {
				constructor(parcel: Parcel) : this(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
				) {
				}

				/**
				 * Same write order as the constructor reads: folder_path, mimetype, name, size.
				 */
				override fun writeToParcel(parcel: Parcel, flags: Int) {
					parcel.writeString(folder_path)
					parcel.writeString(mimetype)
					parcel.writeString(name)
					size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
				}

				override fun describeContents(): Int {
					return 0
				}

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
			 * Preview type for fonts, kept separate from Data.PreviewImage. Its Files reference
			 * resolves to the Files class nested inside it.
			 */
			data class PreviewImage(
				var files: Files?,
				var folder_path: String?,
				var mimetype: String?,
				var name: String?,
				var webp: String?
			) : Parcelable {
				/**
				 * As in Data.PreviewImage, the files marker comes before the four strings.
				 */
				constructor(parcel: Parcel) : this(
					parcel.readInt().takeIf { it != 0 }?.let { Files.createFromParcel(parcel) },
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				) {
				}

				/**
				 * A null files writes a single 0 and leaves the strings to follow.
				 */
				override fun writeToParcel(parcel: Parcel, flags: Int) {
					files?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
					parcel.writeString(folder_path)
					parcel.writeString(mimetype)
					parcel.writeString(name)
					parcel.writeString(webp)
				}

				override fun describeContents(): Int {
					return 0
				}

				companion object CREATOR : Parcelable.Creator<PreviewImage> {
					override fun createFromParcel(parcel: Parcel): PreviewImage {
						return PreviewImage(parcel)
					}

					override fun newArray(size: Int): Array<PreviewImage?> {
						return arrayOfNulls(size)
					}
				}

				/**
				 * Same two optional blocks as Data's Files, read and written `128px` first, then
				 * original.
				 */
				data class Files(
					var `128px`: Px?,
					var original: Original?
				) : Parcelable {
					constructor(parcel: Parcel) : this(
						parcel.readInt().takeIf { it != 0 }?.let { Px.createFromParcel(parcel) },
						parcel.readInt().takeIf { it != 0 }?.let { Original.createFromParcel(parcel) }
					) {
					}

					/**
					 * Each block is preceded by its own marker, so one can be null while the other
					 * is present.
					 */
					override fun writeToParcel(parcel: Parcel, flags: Int) {
						`128px`?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
						original?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
					}

					override fun describeContents(): Int {
						return 0
					}

					companion object CREATOR : Parcelable.Creator<Files> {
						override fun createFromParcel(parcel: Parcel): Files {
							return Files(parcel)
						}

						override fun newArray(size: Int): Array<Files?> {
							return arrayOfNulls(size)
						}
					}

					/**
					 * Three framed Ints in the order height, size, width, mirrored by the writer
					 * below.
					 */
					data class Px(
						var height: Int?,
						var size: Int?,
						var width: Int?
					) : Parcelable {
						constructor(parcel: Parcel) : this(
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
						) {
						}

						/**
						 * Example: every property null writes 0, 0, 0.
						 */
						override fun writeToParcel(parcel: Parcel, flags: Int) {
							height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
							size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
							width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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
					 * Same layout as the Px above, read in the second block position of Files.
					 */
					data class Original(
						var height: Int?,
						var size: Int?,
						var width: Int?
					) : Parcelable {
						constructor(parcel: Parcel) : this(
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
							parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
						) {
						}

						/**
						 * Write order height, size, width must match the constructor.
						 */
						override fun writeToParcel(parcel: Parcel, flags: Int) {
							height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
							size?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
							width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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
				}
			}
		}
	}
}
