/*
 * Decodes the minimum leave-day reply with Gson. Unlike the other responses its properties are
 * non-null types, and minimumday is a string.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class MinimumAddDayLeaveResponse(
	@field:SerializedName("valid")
	val valid: Int,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("data")
	val data: Data
) {

	data class Data(

		@field:SerializedName("minimumday")
		val minimumday: String
	)
}
