/*
 * Holds the vehicle-cost request reply as a Parcelable Gson model: a valid flag, a message and a
 * list of Data rows. Every field, the list and each list element are nullable, so readers must
 * handle absent keys and null entries.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestVehicleCostResponse(

	@field:SerializedName("data")
	val data: List<Data?>?,

	@field:SerializedName("valid")
	val valid: Int?,

	@field:SerializedName("message")
	val message: String?
) : Parcelable {

	/**
	 * startKm, endKm, date and time are kept as strings, so any arithmetic or ordering needs
	 * parsing first.
	 */
	@Parcelize
	data class Data(

		@field:SerializedName("vehicle_req_no")
		val vehicleReqNo: String?,

		@field:SerializedName("req_det_id")
		val reqDetId: String?,

		@field:SerializedName("name")
		val name: String?,

		@field:SerializedName("time")
		val time: String?,

		@field:SerializedName("date")
		val date: String?,

		@field:SerializedName("plan_no")
		val planNo: String?,

		@field:SerializedName("start_km")
		val startKm: String?,

		@field:SerializedName("end_km")
		val endKm: String?
	) : Parcelable
}
