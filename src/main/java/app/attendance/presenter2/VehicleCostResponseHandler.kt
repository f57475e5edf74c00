/*
 * Delivers a default vehicle cost response to the view together with the position fixed at
 * construction, so each handler instance reports for exactly one item.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import io.reactivex.functions.Consumer

class VehicleCostResponseHandler(
    private val presenter: VehicleCostPresenter,
    private val position: Int
) : Consumer<DefaultVehicleCostResponse> {
    override fun accept(response: DefaultVehicleCostResponse) {
        presenter.view.onDefaultVehicleCostItemLoaded(response, position)
    }
}
