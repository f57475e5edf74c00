/*
 * Casts the payload to Throwable and shows it with the leave-add fragment's error toast, reached
 * through the presenter's view.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import io.reactivex.functions.Consumer

class ApprovalErrorCallback(private val presenter: UserLeaveAddPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        (presenter.view as UserLeaveAddFragment).showErrorToast(payload as Throwable)
    }
}
