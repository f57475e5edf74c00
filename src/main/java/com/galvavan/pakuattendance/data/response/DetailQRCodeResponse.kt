package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable, so a reply that leaves out any key still parses; callers must check
 * each field, including valid and data, before use.
 */
data class DetailQRCodeResponse(
    @c("valid")
    val valid: Int?,
    @c("message")
    val message: String?,
    @c("data")
    val data: Data?
) {
    data class Data(
        @c("photo")
        val photo: String?,
        @c("code")
        val code: String?,
        @c("name")
        val name: String?,
        @c("brand")
        val brand: String?,
        @c("description")
        val description: String?
    )
}
