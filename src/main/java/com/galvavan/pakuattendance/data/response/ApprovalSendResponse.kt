package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to every submit, approve, acknowledge, disapprove and cancel call; valid is 1 on success.
 */
data class ApprovalSendResponse(

	@field:SerializedName("valid")
	val valid: Int?,

	@field:SerializedName("message")
	val message: String
)
