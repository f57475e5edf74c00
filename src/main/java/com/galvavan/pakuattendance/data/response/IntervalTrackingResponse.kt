/*
 * Gson reads a JSON reply into this class: an integer valid flag, a message string and an integer
 * data value.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class IntervalTrackingResponse(

    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("data")
    val data: Int
)
