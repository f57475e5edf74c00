/*
 * On any error, sets minimumAddDay on UserLeaveAddFragment to 3 and shows nothing about the
 * throwable.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import io.reactivex.functions.Consumer

class LeaveCountErrorHandler(val presenter: UserLeaveAddPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view: UserLeaveAddFragment = presenter.view as UserLeaveAddFragment
        view.minimumAddDay = 3
    }
}
