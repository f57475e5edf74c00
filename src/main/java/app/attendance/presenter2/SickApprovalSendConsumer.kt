/*
 * Forwards an approval send response to the sick-leave add fragment's handleApprovalResponse,
 * casting both the presenter's view and the item.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickAddFragment
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class SickApprovalSendConsumer(private val presenter: SickDiseasePresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (presenter.view as UserSickAddFragment).handleApprovalResponse(t as ApprovalSendResponse)
    }
}
