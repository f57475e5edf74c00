package app.callback

import com.galvavan.pakuattendance.data.response.VehicleServiceListResponse

/**
 * Reports a loaded vehicle service list, or any error through showError.
 */
interface VehicleServiceListCallback {
    fun onVehicleServiceListLoaded(data: VehicleServiceListResponse?)
    fun showError(t: Throwable?)
}
