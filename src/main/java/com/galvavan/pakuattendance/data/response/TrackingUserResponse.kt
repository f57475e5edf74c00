package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * The last places where a staff member's location was sent.
 */
data class TrackingUserResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * lastCheck stays as the server's text, and no date is parsed here.
	 */
	data class Data(

		@field:SerializedName("last_check")
		val lastCheck: String?,

		@field:SerializedName("address")
		val address: String?
	)
}
