/*
 * Gson target for a list of service records, each summarised by vehicle, km, date and status
 * fields but without detail lines.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Here valid is read as an Int, whereas VehicleListResponse reads its valid field as a String.
 */
data class VehicleServiceListResponse(
    @SerializedName("valid")
    val valid: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: List<Data?>?
) {
    data class Data(
        @SerializedName("service_id")
        val serviceId: String?,

        @SerializedName("no_pol")
        val noPol: String?,

        @SerializedName("nm_kendaraan")
        val nmKendaraan: String?,

        @SerializedName("km_vehicle")
        val kmVehicle: String?,

        @SerializedName("beban_pt")
        val bebanPt: String?,

        @SerializedName("date_service")
        val dateService: String?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("status_code")
        val statusCode: String?
    )
}
