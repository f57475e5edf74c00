/*
 * Passes a loaded default vehicle cost to the view together with the position given at
 * construction.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import io.reactivex.functions.Consumer

/**
 * position is fixed per consumer, so each request needs its own instance to report the right slot.
 */
class VehicleCostLoadedConsumer(private val presenter: VehicleServicePresenter,
        private val position: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        val res= obj as DefaultVehicleCostResponse
        presenter.view.onDefaultVehicleCostItemLoaded(res, position)
    }
}
