package app.attendance.presenter2

import io.reactivex.functions.Consumer

/**
 * Forwards an error of the month's attendance load to the home view.
 */
class AttendanceFailedConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        // Any non-Throwable value makes this cast throw.
        val throwable = response as Throwable
        // This reads the lateinit view, which throws if it was never assigned.
        presenter.view.onAttendanceFailed(throwable)
    }
}
