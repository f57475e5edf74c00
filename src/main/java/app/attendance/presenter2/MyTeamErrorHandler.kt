/*
 * Reports a failed My Team request while the fragment still has a view. It shows the throwable's
 * toString as a short toast and stops the swipe-refresh spinner so the user can pull again.
 */
package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.MyTeamFragment
import app.resource.ViewIds
import io.reactivex.functions.Consumer

class MyTeamErrorHandler(private val presenter: MyTeamPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val fragment: MyTeamFragment = presenter.mView as MyTeamFragment
        if (fragment.view != null) {
            // toString gives the exception's class name, followed by its message when there is
            // one.
            val errorMsg: String? = t.toString()
            val toast: Toast = Toast.makeText(fragment.requireActivity(), errorMsg, Toast.LENGTH_SHORT)
            toast.show()
            fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_myteam).isRefreshing = false
        }
    }
}
