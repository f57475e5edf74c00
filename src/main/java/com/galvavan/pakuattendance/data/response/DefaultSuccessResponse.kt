/*
 * Maps a generic server reply to a nullable message and valid code.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class DefaultSuccessResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("valid")
    val valid: Int?
)
