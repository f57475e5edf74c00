/*
 * Gson reads an upload reply into these fields: the valid flag, a message, and the url.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class DocumentUploadResponse(
    @SerializedName("valid")
    val valid: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?
)
