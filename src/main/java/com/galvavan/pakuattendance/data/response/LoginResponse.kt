/*
 * Holds a login reply decoded by Gson: a top-level valid code and message, plus an optional Data
 * block with employee details, session token, server time and URL. Every property is nullable, so
 * JSON keys that are absent come through as null instead of failing.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {

	/**
	 * The SerializedName strings must match the JSON keys exactly, including case and spelling, so
	 * Kotlin property names can be renamed freely but these strings cannot.
	 */
	data class Data(

		@field:SerializedName("Attendance")
		val attendance: Int?,

		@field:SerializedName("Company")
		val company: String?,

		@field:SerializedName("Departmen")
		val departmen: String?,

		@field:SerializedName("FingerID")
		val fingerID: Int?,

		@field:SerializedName("Level")
		val level: String?,

		@field:SerializedName("NIK")
		val nIK: Int?,

		@field:SerializedName("NamaKaryawan")
		val namaKaryawan: String?,

		@field:SerializedName("NamaPanggil")
		val namaPanggil: String?,

		@field:SerializedName("Superior")
		val superior: Int?,

		@field:SerializedName("TimeServer")
		val timeServer: String?,

		@field:SerializedName("token")
		val token: String?,

		@field:SerializedName("Url")
		val url: String?,

		@field:SerializedName("status")
		val status: String?
	)
}
