/*
 * Gson maps a JSON reply onto these fields: an integer valid code and a message wrapped around one
 * nested Data record.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SendLocationResponse(

	@field:SerializedName("valid")
	val valid: Int,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("data")
	val data: Data
) {
	/**
	 * Coordinates and last_check stay as raw strings, so callers parse them themselves.
	 */
	data class Data(

		@field:SerializedName("user_id")
		val userId: String,

		@field:SerializedName("longitude")
		val longitude: String,

		@field:SerializedName("latitude")
		val latitude: String,

		@field:SerializedName("address")
		val address: String,

		@field:SerializedName("last_check")
		val lastCheck: String,

		@field:SerializedName("name")
		val name: String
	)
}
