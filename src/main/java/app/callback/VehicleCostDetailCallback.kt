/*
 * Receives the results for one vehicle cost detail: the detail itself, the vehicle list, default
 * costs in full or for one item at a position, and the submitted cost. Failures arrive by kind:
 * fetch, submit, delete or a general error. Every response and Throwable may be null.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import com.galvavan.pakuattendance.data.response.DetailVehicleCostResponse
import com.galvavan.pakuattendance.data.response.VehicleListResponse

interface VehicleCostDetailCallback {
    fun onVehicleCostDetailLoaded(data: DetailVehicleCostResponse?)
    fun onVehicleListLoaded(data: VehicleListResponse?)
    fun onDefaultVehicleCostLoaded(data: DefaultVehicleCostResponse?)
    fun onDefaultVehicleCostItemLoaded(data: DefaultVehicleCostResponse?, position: Int)
    fun onFetchFailed(message: Throwable?)
    fun onSubmitFailed(message: Throwable?)
    fun onDeleteFailed(message: Throwable?)
    fun onError(t: Throwable?)
    fun onVehicleCostSubmitted(data: DefaultVehicleCostResponse?)

}
