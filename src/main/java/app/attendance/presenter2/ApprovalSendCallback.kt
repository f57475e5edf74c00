/*
 * Casts the payload to ApprovalSendResponse and passes it to the leave-add fragment's onLeaveSent,
 * reached through the presenter's view.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSendCallback(private val presenter: UserLeaveAddPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        (presenter.view as UserLeaveAddFragment).onLeaveSent(payload as ApprovalSendResponse)
    }
}
