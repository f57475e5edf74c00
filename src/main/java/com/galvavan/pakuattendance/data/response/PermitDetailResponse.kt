/*
 * Gson fills this reply from JSON by the names in SerializedName. The reply holds one record, not
 * a list.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * A staff member's permit as its superior sees it, with the attached files.
 */
data class PermitDetailResponse(

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * A missing acknowledge reads as false, while a missing permit_file leaves permitFile null
	 * despite its type. Times and date stay as server text.
	 */
	data class Data(

		@field:SerializedName("pengaju")
		val pengaju: String?,

		@field:SerializedName("jenis")
		val jenis: String?,

		@field:SerializedName("alasan")
		val alasan: String?,

		@field:SerializedName("jam_mulai")
		val jamMulai: String?,

		@field:SerializedName("jam_selesai")
		val jamSelesai: String?,

		@field:SerializedName("acknowledge")
		val acknowledge: Boolean,

		@field:SerializedName("tanggal")
		val tanggal: String?,

		@field:SerializedName("permit_file")
		val permitFile: List<String>
	)
}
