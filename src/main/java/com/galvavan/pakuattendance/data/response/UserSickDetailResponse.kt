/*
 * Holds one sick-leave detail reply, parsed by Gson into the wrapper and nested Data and made
 * Parcelable by @Parcelize so it can travel in a Bundle or Intent.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserSickDetailResponse(
	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("valid")
	val valid: Int

) : Parcelable {

	/**
	 * Only diseaseDetailId, diseaseId, fileChange and filename accept null; the status key is the
	 * uppercase "STATUS", and sick_date is read as a JSON array.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(
		@SerializedName("date")
		val date: String,

		@SerializedName("disease_detail_id")
		val diseaseDetailId: String?,

		@SerializedName("disease_id")
		val diseaseId: String?,

		@SerializedName("id")
		val id: String,

		@SerializedName("note")
		val note: String,

		@SerializedName("o_leave_type")
		val oLeaveType: String,

		@SerializedName("STATUS")
		val sTATUS: String,

		@SerializedName("sick_date")
		val sickDate: List<String>,

		@SerializedName("type")
		val type: String,

		@SerializedName("file_change")
		val fileChange: Int?,

		@SerializedName("filename")
		val filename: String?
	) : Parcelable
}
