package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName as c

/**
 * All three fields are nullable, so url may be absent even when valid is set.
 */
data class DocumentUploadResponse(
    @c("valid")
    val valid: Int?,
    @c("message")
    val message: String?,
    @c("url")
    val url: String?
)
