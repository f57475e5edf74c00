package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Requests waiting for the signed-in superior; type is "permit", "leave" or "sick".
 */
data class ApprovalListResponse(

	@field:SerializedName("data")
	val data: List<Data?>?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * Entries of data may themselves be null, so callers have to skip them.
	 */
	data class Data(

		@field:SerializedName("id")
		val id: String?,

		@field:SerializedName("name")
		val name: String?,

		@field:SerializedName("date")
		val date: String?,

		@field:SerializedName("type")
		val type: String?
	)
}
