/*
 * Gson maps a JSON reply into this model: status fields at the top level, one summary object under
 * row, and a list of line items under detail.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

/**
 * Amounts, dates and statuses arrive as strings, so any arithmetic or date handling needs parsing
 * first; only valid is typed as an Int.
 */
data class DetailVehicleCostResponse(
    @SerializedName("valid")
    val valid: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("IdRows")
    val idRows: String?,
    @SerializedName("vhc_cost_company")
    val vhcCostCompany: String?,
    @SerializedName("vhc_emp_request")
    val vhcEmpRequest: String?,
    @SerializedName("vhc_emp_request_name")
    val vhcEmpRequestName: String?,
    @SerializedName("vhc_cost_trip_beban")
    val vhcCostTripBeban: String?,
    @SerializedName("status_req")
    val statusReq: String?,
    @SerializedName("date_cost")
    val dateCost: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("row")
    val row: Row?,
    @SerializedName("detail")
    val detail: List<Detail>?
) {
    /**
     * Row and each Detail both carry cost_trip_id, the field that links the line items to this
     * summary.
     */
    data class Row(
        @SerializedName("cost_trip_id")
        val costTripId: String?,
        @SerializedName("total_biaya")
        val totalBiaya: String?,
        @SerializedName("date_cost")
        val dateCost: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("create_date")
        val createDate: String?
    )

    /**
     * If the detail key is missing, the list stays null rather than empty, so callers must handle
     * both cases.
     */
    data class Detail(
        @SerializedName("cost_trip_id_det")
        val costTripIdDet: String?,
        @SerializedName("cost_trip_id")
        val costTripId: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("keterangan")
        val keterangan: String?,
        @SerializedName("biaya")
        val biaya: String?,
        @SerializedName("photo")
        val photo: String?
    )
}
