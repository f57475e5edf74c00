package app.callback

import com.galvavan.pakuattendance.data.response.HistoryVehicleCostResponse

/**
 * Reports a loaded vehicle cost history, or any error through showError.
 */
interface HistoryVehicleCostCallback {
    fun onHistoryVehicleCostLoaded(data: HistoryVehicleCostResponse?)
    fun showError(t: Throwable?)
}
