/*
 * Casts the loaded response to VehicleListResponse and hands it to the view's onVehicleListLoaded
 * unchanged.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.VehicleListResponse
import io.reactivex.functions.Consumer

class VehicleListLoadedConsumer(
        private val presenter: VehicleServicePresenter
) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as VehicleListResponse
        presenter.view.onVehicleListLoaded(t)
    }
}
