/*
 * Passes each throwable unchanged to the vehicle cost presenter's view through onError.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class VehicleCostErrorHandler(private val presenter: VehicleCostPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view.onError(t)
    }
}
