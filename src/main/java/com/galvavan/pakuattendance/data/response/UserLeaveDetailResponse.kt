/*
 * Holds the server's reply for one leave request, which Gson fills from the JSON keys named in the
 * annotations: the message and valid flag sit at the top level and the leave itself sits in Data.
 * Data is Parcelable, so a screen can pass it on in an Intent or Bundle.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One leave request of the user, with every day it covers.
 */
data class UserLeaveDetailResponse(

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
	 * suppressed. Unlike most fields, leaveDate is non-null and holds one string per day.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("id")
		val id: String?,

		@field:SerializedName("status")
		val status: String?,

		@field:SerializedName("leave_date")
		val leaveDate: List<String>,

		@field:SerializedName("date")
		val date: String?,

		@field:SerializedName("reason")
		val reason: String?,

		@field:SerializedName("subtitute_name")
		val subtituteName: String?,

		@field:SerializedName("note")
		val note: String?,

		@field:SerializedName("back_to_work_on")
		val backToWorkon: String?
	) : Parcelable
}
