/*
 * Maps an office-coordinate reply from JSON via Gson and makes it Parcelable for Intents or
 * Bundles; every field and list element is nullable, so callers must check each.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoordinatOfficeResponse(
    @SerializedName("data")
    val `data`: List<Data?>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("valid")
    val valid: Int?,
    @SerializedName("need_map")
    val needMap: String?,
    @SerializedName("warning_area")
    val warningArea: String?
) : Parcelable {

    /**
     * Radius arrives as a String while Lat and Lng are Doubles, so it needs parsing before numeric
     * use.
     */
    @Parcelize
    data class Data(
        @SerializedName("InitialCompany")
        val initialCompany: String?,
        @SerializedName("Lat")
        val lat: Double?,
        @SerializedName("Lng")
        val lng: Double?,
        @SerializedName("NameCoordinat")
        val nameCoordinat: String?,
        @SerializedName("Radius")
        val radius: String?,
        @SerializedName("out_area")
        val outArea: String?
    ) : Parcelable
}
