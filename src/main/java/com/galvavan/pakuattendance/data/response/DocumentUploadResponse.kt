package com.galvavan.pakuattendance.data.response

import p.e.d.a0.c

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
