/*
 * Hands each approval-send response to onLeaveSent of the UserLeaveAddFragment held as the
 * presenter's view; the cast throws if the view is any other type.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSendHandler(private val presenter: UserLeaveAddPresenter) : Consumer<ApprovalSendResponse> {
    override fun accept(t: ApprovalSendResponse) {
        val response: ApprovalSendResponse = t
        val fragment: UserLeaveAddFragment = presenter.view as UserLeaveAddFragment
        fragment.onLeaveSent(response)
    }
}
