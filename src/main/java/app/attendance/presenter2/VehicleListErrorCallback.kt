/*
 * Reports the payload, cast to Throwable, to the view's onFetchFailed.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class VehicleListErrorCallback(private val presenter: VehicleCostPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onFetchFailed(payload as Throwable)
    }
}
