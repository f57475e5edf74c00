/*
 * Carries a Gson-parsed shift list, a message and a valid code, and lets the whole reply pass
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * fields in the same order (list, message, then valid), or every later read is misaligned.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftResponse(

	@field:SerializedName("data")
	val data: List<Data?>?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) : Parcelable {

	// Nullable values are preceded by a 1/0 presence marker in the parcel
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val data = this.data
		if (data != null) {
			parcel.writeInt(1)
			// The size follows the list marker so the reader knows how many element markers to
			// consume; a two-item list whose second entry is null writes 1, 2, 1, the item's
			// strings, then 0.
			parcel.writeInt(data.size)
			for (item in data) {
				if (item != null) {
					parcel.writeInt(1)
					item.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(message)
		val valid = this.valid
		if (valid != null) {
			parcel.writeInt(1)
			parcel.writeInt(valid)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ShiftResponse> {
		override fun createFromParcel(parcel: Parcel): ShiftResponse {
			val list: ArrayList<Data?>?
			if (parcel.readInt() != 0) {
				var count = parcel.readInt()
				list = ArrayList(count)
				while (count != 0) {
					// Reading the per-element marker first keeps null entries at their original
					// positions in the rebuilt list.
					list.add(if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)
					count--
				}
			} else {
				list = null
			}
			val message = parcel.readString()
			// A 0 marker restores valid as null instead of reading an int that was never written.
			val valid = if (parcel.readInt() != 0) parcel.readInt() else null
			return ShiftResponse(list, message, valid)
		}

		override fun newArray(size: Int): Array<ShiftResponse?> {
			return arrayOfNulls(size)
		}
	}

	data class Data (

		@field:SerializedName("ID")
		val iD: String?,

		@field:SerializedName("Name")
		val name: String?,

		@field:SerializedName("need_map")
		val needMap: String?
	) : Parcelable {

		/**
		 * Writes the three strings in declaration order, which createFromParcel reads back by
		 * position.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(iD)
			parcel.writeString(name)
			parcel.writeString(needMap)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel.readString(), parcel.readString(), parcel.readString())
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
