package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName as c

data class DetailVehicleCostResponse(
    @c("valid")
    val valid: Int?,
    @c("message")
    val message: String?,
    @c("IdRows")
    val idRows: String?,
    @c("vhc_cost_company")
    val vhcCostCompany: String?,
    @c("vhc_emp_request")
    val vhcEmpRequest: String?,
    @c("vhc_emp_request_name")
    val vhcEmpRequestName: String?,
    @c("vhc_cost_trip_beban")
    val vhcCostTripBeban: String?,
    @c("status_req")
    val statusReq: String?,
    @c("date_cost")
    val dateCost: String?,
    @c("status")
    val status: String?,
    @c("row")
    val row: Row?,
    @c("detail")
    val detail: List<Detail>?
) {
    data class Row(
        @c("cost_trip_id")
        val costTripId: String?,
        @c("total_biaya")
        val totalBiaya: String?,
        @c("date_cost")
        val dateCost: String?,
        @c("status")
        val status: String?,
        @c("create_date")
        val createDate: String?
    )

    data class Detail(
        @c("cost_trip_id_det")
        val costTripIdDet: String?,
        @c("cost_trip_id")
        val costTripId: String?,
        @c("status")
        val status: String?,
        @c("keterangan")
        val keterangan: String?,
        @c("biaya")
        val biaya: String?,
        @c("photo")
        val photo: String?
    )
}
