package app.callback

import com.galvavan.pakuattendance.data.response.RequestVehicleCostResponse

/**
 * Reports a loaded vehicle cost request, or any error through showError.
 */
interface RequestVehicleCostCallback {
    fun onRequestVehicleCostLoaded(data: RequestVehicleCostResponse?)
    fun showError(t: Throwable?)
}
