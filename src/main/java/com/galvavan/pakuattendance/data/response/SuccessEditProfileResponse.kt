/*
 * Gson model of an edit-profile reply, holding a valid code and a message.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SuccessEditProfileResponse(

    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String
)
