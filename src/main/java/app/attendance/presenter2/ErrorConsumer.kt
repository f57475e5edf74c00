/*
 * Passes a leave-add error to UserLeaveAddFragment.showErrorToast; a view of any other type makes
 * the cast throw.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import io.reactivex.functions.Consumer

class ErrorConsumer (private val presenter: UserLeaveAddPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        val view = presenter.view as UserLeaveAddFragment
        view.showErrorToast(error)
    }
}
