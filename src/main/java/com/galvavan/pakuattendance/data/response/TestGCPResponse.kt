/*
 * Gson model of a test reply holding a valid code, a message and the Load_time string.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class TestGCPResponse(

    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("Load_time")
    val loadTime: String
)
