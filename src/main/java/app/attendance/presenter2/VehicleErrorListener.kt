/*
 * Passes a failed vehicle request's throwable unchanged to VehicleServicePresenter's view through
 * onError.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class VehicleErrorListener(private val presenter: VehicleServicePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view
        view.onError(t)
    }
}
