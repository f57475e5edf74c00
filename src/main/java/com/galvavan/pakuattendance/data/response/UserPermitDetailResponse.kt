/*
 * Holds one permit's detail reply: Gson fills the wrapper and nested Data by JSON key, and
 * @Parcelize makes both Parcelable for passing in a Bundle or Intent.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserPermitDetailResponse(
	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("valid")
	val valid: Int
) : Parcelable {

	/**
	 * Every field is non-null in Kotlin, yet Gson sets them by reflection, so a key missing from
	 * the reply leaves null; permit_date and permit_file arrive as JSON arrays.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("date")
		val date: String,

		@field:SerializedName("id")
		val id: String,

		@field:SerializedName("permit_date")
		val permitDate: List<String>,

		@field:SerializedName("permit_file")
		val permitFile: List<String>,

		@field:SerializedName("permit_type")
		val permitType: String,

		@field:SerializedName("purpose")
		val purpose: String,

		@field:SerializedName("status")
		val status: String,

		@field:SerializedName("time_from")
		val timeFrom: String,

		@field:SerializedName("time_to")
		val timeTo: String,

		@field:SerializedName("type")
		val type: String,

		@field:SerializedName("keterangan")
		val keterangan: String,


	) : Parcelable
}
