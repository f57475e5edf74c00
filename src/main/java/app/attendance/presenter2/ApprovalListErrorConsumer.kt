/*
 * Turns a failed approval list load into a toast whose text comes from
 * ErrorMessages.getErrorMessage. The swipe-refresh layout, its id name and the throwable are
 * passed in. Nothing is shown once the fragment's view is gone.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.ApprovalSuperiorFragment
import app.resource.ViewIds
import app.util.ErrorMessages
import io.reactivex.functions.Consumer

class ApprovalListErrorConsumer(private val presenter: ApprovalListPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val throwable = response as Throwable
        val currentView = presenter.view as ApprovalSuperiorFragment
        // Needed because requireView inside the message call throws when the fragment has no view.
        if (currentView.view != null) {
            val toast = Toast.makeText(
                currentView.requireActivity(),
                ErrorMessages.getErrorMessage(
                    currentView.requireView()
                        .findViewById<SwipeRefreshLayout>(ViewIds.sr_approval),
                    "sr_approval",
                    false,
                    throwable
                ),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
