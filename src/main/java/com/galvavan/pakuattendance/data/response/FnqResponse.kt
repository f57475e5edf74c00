package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName as c

/**
 * Only the field names are matched, so each of data, message, valid and datalist may be absent and
 * come back null.
 */
data class FnqResponse(
    @c("data") val `data`: List<List<List<*>>>?,
    @c("message") val message: String?,
    @c("valid") val valid: Int?,
    @c("datalist") var dataList: ArrayList<Data>?
) {
    data class Data(
        @c("id") val id: Double,
        @c("judul") val judul: String,
        @c("description") val description: String
    )
}
