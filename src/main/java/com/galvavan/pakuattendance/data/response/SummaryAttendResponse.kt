/*
 * Gson model of an attendance summary reply: a valid code, a message, a list of per-entry rows and
 * an info_awal block with a type and its own message.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SummaryAttendResponse(

    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("data")
    val data: List<Data>,

    @field:SerializedName("info_awal")
    val infoAwal: InfoAwal

) {
    /**
     * Dates, times, day and work hours are kept as the strings the server sends; only issue is
     * read as an integer.
     */
    data class Data(

        @field:SerializedName("DateIn")
        val dateIn: String,

        @field:SerializedName("DateOut")
        val dateOut: String,

        @field:SerializedName("Days")
        val days: String,

        @field:SerializedName("TimeIn")
        val timeIn: String,

        @field:SerializedName("TimeOut")
        val timeOut: String,

        @field:SerializedName("WorkHour")
        val workHour: String,

        @field:SerializedName("issue")
        val issue: Int
    )

    data class InfoAwal(

        @field:SerializedName("tipe")
        val tipe: String,

        @field:SerializedName("message")
        val message: String
    )
}
