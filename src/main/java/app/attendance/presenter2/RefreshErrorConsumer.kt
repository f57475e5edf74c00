/*
 * Error handler that SummaryAttendPresenter.loadSummary subscribes with: if the summary fragment's
 * view exists, it stops the swipe-refresh spinner so the user can pull again, then toasts the
 * error's text.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.SummaryAttendFragment
import app.resource.ViewIds
import io.reactivex.functions.Consumer

class RefreshErrorConsumer(private val presenter: SummaryAttendPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val f = presenter.view as SummaryAttendFragment
        if (f.view != null) {
            f.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).isRefreshing = false
            Toast.makeText(f.requireActivity(), t.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
