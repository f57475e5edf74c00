/*
 * Describes the JSON body of a check-in reply for Gson: message, uid and valid sit at the top,
 * with the recorded entry nested under data.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null rather than failing the
 * parse.
 */
data class CheckInResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("uid") val uid: Int?,
    @SerializedName("valid") val valid: Int?
) {
    /**
     * Coordinates and times stay strings as sent; only status and user_id parse as Int.
     */
    data class Data(
        @SerializedName("create_date") val createDate: String?,
        @SerializedName("flag_in") val flagIn: String?,
        @SerializedName("lat_in") val latIn: String?,
        @SerializedName("lng_in") val lngIn: String?,
        @SerializedName("location_address_in") val locationAddressIn: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("photo_url") val photoUrl: String?,
        @SerializedName("shift_group") val shiftGroup: String?,
        @SerializedName("shift_in") val shiftIn: String?,
        @SerializedName("shift_out") val shiftOut: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("time_in") val timeIn: String?,
        @SerializedName("user_id") val userId: Int?,
        @SerializedName("version") val version: String?
    )
}
