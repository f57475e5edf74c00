package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * The user's own leave, permit, sick or other-leave requests, each with its approval status.
 */
data class PermitLeaveSickListResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * id is the only non-null field. status and type arrive as text and may be absent.
	 */
	data class Data(

		@field:SerializedName("id")
		val id: String,

		@field:SerializedName("date")
		val date: String?,

		@field:SerializedName("status")
		val status: String?,

		@field:SerializedName("type")
		val type: String?
	)
}
