/*
 * Handles a failed permit list request on UserPermitListFragment. If the fragment has a view, it
 * stops the pull-to-refresh spinner so the user can pull again, then shows a toast with the
 * throwable's toString text.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.UserPermitListFragment
import app.resource.ViewIds
import io.reactivex.functions.Consumer

class PermitListErrorConsumer(private val presenter: PermitListPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as Throwable
        val view = this.presenter.view as UserPermitListFragment
        if(view.view != null) {
            val srLayout = view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit)
            // The spinner is stopped before the toast; without this it would keep spinning after
            // the failure.
            srLayout.isRefreshing = false
            val message = it.toString()
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
