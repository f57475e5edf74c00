/*
 * Forwards each vehicle cost detail response to the presenter's view through
 * onVehicleCostDetailLoaded, with no checks or changes.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.DetailVehicleCostResponse
import io.reactivex.functions.Consumer

class VehicleDetailHandler(private val presenter: VehicleCostPresenter) : Consumer<DetailVehicleCostResponse> {
    override fun accept(response: DetailVehicleCostResponse) {
        presenter.view.onVehicleCostDetailLoaded(response)
    }
}
