/*
 * Decodes a menu reply with Gson. Data maps the JSON key "Cost Trip (Driver)", spaces and
 * parentheses included, to costTripDriver.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class MenuResponse(
	@field:SerializedName("valid")
	val valid: Int?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("data")
	val data: Data?
) {

	data class Data(

		@field:SerializedName("Cost Trip (Driver)")
		val costTripDriver: Int?
	)
}
