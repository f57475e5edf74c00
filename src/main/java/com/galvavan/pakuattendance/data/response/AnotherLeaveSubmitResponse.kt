/*
 * Holds the status code and message returned after a leave request is submitted.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class AnotherLeaveSubmitResponse(
    @SerializedName("valid")
    val valid: Int,
    @SerializedName("message")
    val message: String
)
