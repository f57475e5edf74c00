/*
 * Gson fills this reply from JSON by the capitalised keys the server sends. Both the list and each
 * entry may be null, so check them before use, and entries can be passed between screens as
 * Parcelables.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Attendance records of one day or one staff member; coordinates arrive as numbers here.
 */
data class SumAttendListResponse(

	@field:SerializedName("data")
	val data: List<Data?>?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * Parcelize generates the Parcelable code. The In and Out fields pair up for check-in and
	 * check-out: time, place, coordinates and photo address. A record with only a check-in leaves
	 * its Out fields null.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("CreateDate")
		val createDate: String?,

		@field:SerializedName("LastDate")
		val lastDate: String?,

		@field:SerializedName("LatIn")
		val latIn: Double?,

		@field:SerializedName("LatOut")
		val latOut: Double?,

		@field:SerializedName("LngIn")
		val lngIn: Double?,

		@field:SerializedName("LngOut")
		val lngOut: Double?,

		@field:SerializedName("LocIn")
		val locIn: String?,

		@field:SerializedName("LocOut")
		val locOut: String?,

		@field:SerializedName("Note")
		val note: String?,

		@field:SerializedName("Status")
		val status: Int?,

		@field:SerializedName("TimeIN")
		val timeIN: String?,

		@field:SerializedName("TimeOUT")
		val timeOUT: String?,

		@field:SerializedName("Uid")
		val uid: Int?,

		@field:SerializedName("Url")
		val url: String?,

		@field:SerializedName("Url_Out")
		val urlOut: String?,

		@field:SerializedName("UserId")
		val userId: Int?
	) : Parcelable
}
