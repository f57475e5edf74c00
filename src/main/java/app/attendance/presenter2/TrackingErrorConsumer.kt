/*
 * Reports a failed tracking request while the fragment has a view. The swipe-refresh layout, its
 * id name, false and the throwable go to ErrorMessages.getErrorMessage, and the returned text is
 * shown in a short toast.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.TrackingFragment
import app.resource.ViewIds
import app.util.ErrorMessages
import io.reactivex.functions.Consumer

class TrackingErrorConsumer(private val presenter: TrackingPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val view = presenter.view as TrackingFragment
        if (view.view != null) {
            val refresh = view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_tracking)
            // This code does not set isRefreshing itself, unlike TrackingListConsumer.
            val message = ErrorMessages.getErrorMessage(refresh, "swipe_refresh_tracking", false, throwable)
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
