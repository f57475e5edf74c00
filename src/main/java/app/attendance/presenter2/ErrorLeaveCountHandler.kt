/*
 * Forwards each throwable to UserLeaveAddFragment.logError, without first checking that the
 * fragment still has a view.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import io.reactivex.functions.Consumer

class ErrorLeaveCountHandler(val presenter: UserLeaveAddPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view: UserLeaveAddFragment = presenter.view as UserLeaveAddFragment
        view.logError(t)
    }
}
