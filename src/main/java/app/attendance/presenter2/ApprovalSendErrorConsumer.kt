/*
 * Hands a failed approval send on the sick-leave add screen to the fragment's showError, without a
 * check that the view still exists.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickAddFragment
import io.reactivex.functions.Consumer

class ApprovalSendErrorConsumer(private val presenter: SickDiseasePresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val throwable = response as Throwable
        val currentView = presenter.view as UserSickAddFragment
        currentView.showError(throwable)
    }
}
