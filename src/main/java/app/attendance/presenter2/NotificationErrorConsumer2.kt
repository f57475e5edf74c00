package app.attendance.presenter2

import io.reactivex.functions.Consumer

/**
 * Forwards a notification request error to the presenter's view.
 */
class NotificationErrorConsumer2(private val presenter: NotificationPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        // Any non-Throwable value makes this cast throw.
        val throwable = response as Throwable
        presenter.view.onAttendanceFailed(throwable)
    }
}
