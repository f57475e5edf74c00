/*
 * Maps a vehicle-cost reply to a valid code and message, both declared non-null.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class DefaultVehicleCostResponse(
    @SerializedName("valid") val valid: Int,
    @SerializedName("message") val message: String
)
