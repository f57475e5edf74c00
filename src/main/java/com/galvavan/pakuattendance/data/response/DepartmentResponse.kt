/*
 * Maps a department list reply from JSON, where the list, message and code may be null.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
	@SerializedName("data") val data: List<Data>?,
	@SerializedName("message") val message: String?,
	@SerializedName("valid") val valid: Int?
){
	/**
	 * DepartName keeps the JSON key's capital letter, unlike departInit.
	 */
	data class Data(
		@SerializedName("DepartInit") val departInit: String?,
		@SerializedName("DepartName") val DepartName: String?
	)
}
