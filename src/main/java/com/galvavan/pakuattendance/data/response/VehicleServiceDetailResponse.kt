/*
 * Gson target for one service record: header fields such as no_pol, total_biaya and status, plus a
 * detail list whose items each carry their own ids, a biaya amount and a url.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Values like total_biaya and km_vehicle arrive as strings, so callers parse them; the JSON key
 * for idService is id_Service with a capital S.
 */
data class VehicleServiceDetailResponse(
    @SerializedName("id_Service")
    val idService: String?,

    @SerializedName("no_pol")
    val noPol: String?,

    @SerializedName("total_biaya")
    val totalBiaya: String?,

    @SerializedName("km_vehicle")
    val kmVehicle: String?,

    @SerializedName("date_service")
    val dateService: String?,

    @SerializedName("driver_name")
    val driverName: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("status_code")
    val statusCode: String?,

    @SerializedName("detail")
    val detail: List<Detail?>?
) {
    /**
     * Entries of detail are nullable, so each needs a null check before use.
     */
    data class Detail(
        @SerializedName("det_service_id")
        val detServiceId: String?,

        @SerializedName("service_id")
        val serviceId: String?,

        @SerializedName("keterangan")
        val keterangan: String?,

        @SerializedName("biaya")
        val biaya: String?,

        @SerializedName("url")
        val url: String?
    )
}
