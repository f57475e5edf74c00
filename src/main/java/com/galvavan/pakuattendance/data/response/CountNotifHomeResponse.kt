/*
 * Maps a notification count reply from JSON, with fields declared non-null and no parcel support.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class CountNotifHomeResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("valid")
    val valid: Int
) {
    /**
     * Holds the two counts, keyed by their exact JSON names.
     */
    data class Data(
        @SerializedName("CountAtasan")
        val countAtasan: Int,
        @SerializedName("Countissue")
        val countissue: Int
    )
}
