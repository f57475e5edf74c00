/*
 * Passes a notification load error to NotificationFragment.onError; a presenter view of another
 * type makes the cast throw.
 */
package app.attendance.presenter2

import app.attendance.fragment.NotificationFragment
import io.reactivex.functions.Consumer

class NotificationErrorConsumer (private val presenter: NotificationListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        val view = presenter.view as NotificationFragment
        view.onError(error)
    }
}
