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
 * Kinds of other leave; periodOLeave is "day" or "month", qtyDayOLeave the days it grants.
 */
data class AnotherLeaveTypeResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * Parcelize generates the Parcelable code, and the lint suppression covers the CREATOR that
	 * lint expects to see declared. qtyDayOLeave is text, so parse it before using it as a count.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("id_master_oleave")
		val idMasterOLeave: String?,

		@field:SerializedName("name_master_oleave")
		val nameMasterOLeave: String?,

		@field:SerializedName("qty_day_oleave")
		val qtyDayOLeave: String?,

		@field:SerializedName("period_oleave")
		val periodOLeave: String?
	) : Parcelable
}
