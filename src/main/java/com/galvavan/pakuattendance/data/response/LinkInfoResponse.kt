/*
 * Gson reads a JSON reply into this class, with its data array becoming a list of items.
 * @Parcelize generates Parcelable code for both classes.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LinkInfoResponse(
    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("data")
    val data: List<Data>
) : Parcelable {
    /**
     * The outer class's list can be parceled only because each item is Parcelable as well.
     */
    @Parcelize
    data class Data(
        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("header")
        val header: String,

        @field:SerializedName("text")
        val text: String,

        @field:SerializedName("link")
        val link: String
    ) : Parcelable
}
