/*
 * Gson fills this reply from JSON by the names in SerializedName, and each entry of data can be
 * passed between screens as a Parcelable.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The user's notifications; read is "0" until the notification is opened.
 */
data class NotificationResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * Gson sets fields by reflection, so a missing konten still comes out null despite its
	 * non-null type.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("id")
		val id: String?,

		@field:SerializedName("judul")
		val judul: String?,

		@field:SerializedName("konten")
		val konten: String,

		@field:SerializedName("tgl_notif")
		val tglNotif: String?,

		@field:SerializedName("read")
		val read: String?,

		@field:SerializedName("photo")
		val photo: String?
	) : Parcelable
}
