/*
 * Gson maps a password-change reply into a message, a valid code and a nested password string.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null types, but Gson sets them by reflection, so missing keys still leave
 * null.
 */
data class ChangePasswordResponse(

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("valid")
	val valid: Int
) {
	data class Data(

		@field:SerializedName("password")
		val password: String
	)
}
