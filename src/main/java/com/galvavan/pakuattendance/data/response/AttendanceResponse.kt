/*
 * Gson maps the JSON reply of an attendance request onto these classes: a top-level status code,
 * message, registration id and a list of attendance rows held in the nested Data. Every property
 * is nullable, so absent or null keys come through as null and callers must check before use.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class AttendanceResponse(

    @field:SerializedName("data")
    val data: List<Data>?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("valid")
    val valid: Int?,

    @field:SerializedName("registrationId")
    val regId: String?

) {
    /**
     * Keys are matched case-sensitively, so TimeIN and Url_Out must match the wire names exactly;
     * coordinates arrive as strings in separate in/out pairs.
     */
    data class Data(

        @field:SerializedName("CreateDate")
        val createDate: String?,

        @field:SerializedName("is_resign")
        val isResign: Boolean?,

        @field:SerializedName("LastDate")
        val lastDate: String?,

        @field:SerializedName("LatIn")
        val latIn: String?,

        @field:SerializedName("LatOut")
        val latOut: String?,

        @field:SerializedName("LngIn")
        val lngIn: String?,

        @field:SerializedName("LngOut")
        val lngOut: String?,

        @field:SerializedName("LocIn")
        val locIn: String?,

        @field:SerializedName("LocOut")
        val locOut: String?,

        @field:SerializedName("Note")
        val note: String?,

        @field:SerializedName("Status")
        val status: Int?,

        @field:SerializedName("TimeIN")
        val timeIN: String?,

        @field:SerializedName("TimeOUT")
        val timeOUT: String?,

        @field:SerializedName("Uid")
        val uid: Long?,

        @field:SerializedName("Url")
        val url: String?,

        @field:SerializedName("Url_Out")
        val urlOut: String?,

        @field:SerializedName("UserId")
        val userId: Int?
    )
}
