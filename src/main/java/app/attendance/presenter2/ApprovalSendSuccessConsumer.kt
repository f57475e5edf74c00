/*
 * Passes a successful approval send reply to the sick-leave add fragment, which decides how to
 * handle it.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickAddFragment
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSendSuccessConsumer(private val presenter: SickDiseasePresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as ApprovalSendResponse
        val currentView = presenter.view as UserSickAddFragment
        // The handling is left to the fragment's handleApprovalResponse, with no view check made
        // here.
        currentView.handleApprovalResponse(typedResponse)
    }
}
