/*
 * Shows a failure from the other-leave list as a short toast, with the text built by
 * getErrorMessage from the throwable and the fragment's sr_userpermit SwipeRefreshLayout.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.AnotherLeaveFragment
import app.resource.ViewIds
import app.util.getErrorMessage
import io.reactivex.functions.Consumer

class AnotherLeaveErrorListener(val presenter: AnotherLeaveListPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view as AnotherLeaveFragment

        // The fragment's view is non-null only while its layout exists; without this check
        // requireView and requireActivity would throw.
        if (view.view != null) {

            val swipe: SwipeRefreshLayout = view.requireView().findViewById(ViewIds.sr_userpermit)

            getErrorMessage(view = swipe, keyId = "sr_userpermit", isToast = false, t = t).apply {
                this.let {
                    Toast.makeText(view.requireActivity(), this, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
