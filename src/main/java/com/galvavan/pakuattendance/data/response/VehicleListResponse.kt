/*
 * Gson target for a JSON reply holding a valid flag, a message and a list of vehicle entries.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class VehicleListResponse(
    @SerializedName("valid")
    val valid: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: List<Data?>?
) {
    /**
     * Every field is a nullable string, so a key missing from the JSON leaves it null.
     */
    data class Data(
        @SerializedName("no_pol")
        val noPol: String?,

        @SerializedName("nm_kendaraan")
        val nmKendaraan: String?
    )
}
