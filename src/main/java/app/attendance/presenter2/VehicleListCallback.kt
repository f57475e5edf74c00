/*
 * Casts the payload to VehicleListResponse and delivers it to the view's onVehicleListLoaded
 * through the presenter.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.VehicleListResponse
import io.reactivex.functions.Consumer

class VehicleListCallback(private val presenter: VehicleCostPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onVehicleListLoaded(payload as VehicleListResponse)
    }
}
