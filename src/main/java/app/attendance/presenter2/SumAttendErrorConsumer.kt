/*
 * Turns a failed attendance summary load into a toast built by ErrorMessages.getErrorMessage. The
 * list's swipe-refresh layout, the name "sr_listattend" and the throwable are passed in. Nothing
 * is shown without a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.SumAttendListFragment
import app.resource.ViewIds
import app.util.ErrorMessages
import io.reactivex.functions.Consumer

class SumAttendErrorConsumer(private val presenter: SumAttendListPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val throwable = response as Throwable
        val currentView = presenter.view as SumAttendListFragment
        // requireView in the message call would throw without this check.
        if (currentView.view != null) {
            val toast = Toast.makeText(
                currentView.requireActivity(),
                ErrorMessages.getErrorMessage(
                    currentView.requireView()
                        .findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend),
                    "sr_listattend",
                    false,
                    throwable
                ),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
