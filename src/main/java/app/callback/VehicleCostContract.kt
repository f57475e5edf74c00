/*
 * Declares one vehicle cost submission. Its single fields arrive as RequestBody values, and the
 * rest arrive as lists of ids, costs, details, other entries and photo parts.
 */
package app.callback

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface VehicleCostContract {
    fun submitVehicleCost(
        id: RequestBody, totalCost: RequestBody, detailId: RequestBody,
        mPlatNumber: RequestBody, startKm: RequestBody, endKm: RequestBody, listId: ArrayList<String>, listCost: ArrayList<Int>,
        listDetail: ArrayList<String>, listAnother: ArrayList<String>, listPhoto: ArrayList<MultipartBody.Part>
    )
}
