/*
 * Passes a failed vehicle request's Throwable to the view's onError.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class VehicleErrorConsumer(
        private val presenter: VehicleServicePresenter
) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as Throwable
        presenter.view.onError(t)
    }
}
