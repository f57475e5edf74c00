/*
 * Gson-mapped response with a message, a `valid` code, a `data` field of lists nested three deep
 * with untyped elements, and a typed `datalist` of id, judul and description entries.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class FnqResponse(
    @SerializedName("data") val `data`: List<List<List<*>>>?,
    @SerializedName("message") val message: String?,
    @SerializedName("valid") val valid: Int?,
    @SerializedName("datalist") var dataList: ArrayList<Data>?
) {
    data class Data(
        @SerializedName("id") val id: Double,
        @SerializedName("judul") val judul: String,
        @SerializedName("description") val description: String
    )
}
