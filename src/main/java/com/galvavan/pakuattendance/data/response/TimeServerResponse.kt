/*
 * Gson model of a time-server reply; all three fields are nullable, so callers must handle null
 * values.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class TimeServerResponse(

    @field:SerializedName("data")
    val data: String?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("valid")
    val valid: Int?
)
