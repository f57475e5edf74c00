/*
 * Gson fills this from a JSON reply. Every property is nullable at both levels, so callers must
 * check for a missing data object as well as for missing keys inside it.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class LeaveDetailResponse(

    @SerializedName("data")
    val data: Data?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("valid")
    val valid: Int?
) {
    /**
     * Holds the reply's data object. Only acknowledge is read as a JSON boolean; id and every
     * other key are read as strings.
     */
    data class Data(

        @SerializedName("acknowledge")
        val acknowledge: Boolean?,

        @SerializedName("alasan")
        val alasan: String?,

        @SerializedName("catatan")
        val catatan: String?,

        @SerializedName("id")
        val id: String?,

        @SerializedName("jenis")
        val jenis: String?,

        @SerializedName("pengaju")
        val pengaju: String?,

        @SerializedName("pengganti")
        val pengganti: String?,

        @SerializedName("tanggal")
        val tanggal: String?
    )
}
