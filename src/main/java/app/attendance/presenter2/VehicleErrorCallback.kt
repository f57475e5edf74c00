/*
 * Casts the payload to Throwable and passes it to the vehicle cost view's onError.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class VehicleErrorCallback(private val presenter: VehicleCostPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onError(payload as Throwable)
    }
}
