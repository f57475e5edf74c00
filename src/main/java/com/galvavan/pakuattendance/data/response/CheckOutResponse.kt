/*
 * Mirrors the check-in reply for check-out: the same four top-level keys, with data holding the
 * outgoing entry.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties let any missing key arrive as null.
 */
data class CheckOutResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("uid") val uid: Int?,
    @SerializedName("valid") val valid: Int?
) {
    /**
     * Latitude, longitude and time_out stay strings; status alone parses as Int.
     */
    data class Data(
        @SerializedName("flag_out") val flagOut: String?,
        @SerializedName("last_date") val lastDate: String?,
        @SerializedName("lat_out") val latOut: String?,
        @SerializedName("lng_out") val lngOut: String?,
        @SerializedName("location_address_out") val locationAddressOut: String?,
        @SerializedName("photo_out_url") val photoOutUrl: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("time_out") val timeOut: String?
    )
}
