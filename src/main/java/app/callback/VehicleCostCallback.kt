/*
 * Receives the vehicle list, a service detail and default costs, including the default costs for
 * one item at a given position. Failures arrive by kind: fetch, submit, delete or a general error.
 * Every response and Throwable may be null.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import com.galvavan.pakuattendance.data.response.VehicleListResponse
import com.galvavan.pakuattendance.data.response.VehicleServiceDetailResponse

interface VehicleCostCallback {
    fun onVehicleListLoaded(data: VehicleListResponse?)
    fun onVehicleServiceDetailLoaded(data: VehicleServiceDetailResponse?)
    fun onDefaultVehicleCostLoaded(data: DefaultVehicleCostResponse?)
    fun onDefaultVehicleCostItemLoaded(data: DefaultVehicleCostResponse?, position: Int)
    fun onFetchFailed(message: Throwable?)
    fun onSubmitFailed(message: Throwable?)
    fun onDeleteFailed(message: Throwable?)
    fun onError(t: Throwable?)
}
