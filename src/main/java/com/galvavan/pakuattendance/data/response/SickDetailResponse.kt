/*
 * Gson maps a JSON reply onto these fields: a valid code and a message around one optional Data
 * record. Every field is declared nullable, so callers must null-check each one, including data
 * itself.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SickDetailResponse(

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * acknowledge is the only Boolean; every other field stays a string as received.
	 */
	data class Data(

		@field:SerializedName("acknowledge")
		val acknowledge: Boolean?,

		@field:SerializedName("catatan")
		val catatan: String?,

		@field:SerializedName("id")
		val id: String?,

		@field:SerializedName("jenis")
		val jenis: String?,

		@field:SerializedName("jenisPenyakit")
		val jenisPenyakit: String?,

		@field:SerializedName("pengaju")
		val pengaju: String?,

		@field:SerializedName("penyakit")
		val penyakit: String?,

		@field:SerializedName("tanggal")
		val tanggal: String?
	)
}
