package app.attendance.presenter2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.UserSickListFragment
import app.resource.ViewIds
import app.util.ErrorMessages
import io.reactivex.functions.Consumer

/**
 * Shows a load failure for the sick leave list: stops the swipe-refresh spinner and toasts the
 * message that ErrorMessages builds from the throwable.
 */
class SickListErrorHandler(val presenter: UserSickListPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // presenter.view must be a UserSickListFragment, or this cast throws.
        val view = presenter.view as UserSickListFragment
        // The fragment's root view is null once its view is destroyed, so a late error does
        // nothing then.
        view.view?.let {
            // The swipe layout is passed with isToast set to false, so the text comes back here
            // and is toasted below.
            val errorMessage = ErrorMessages.getErrorMessage(
                it.findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit),
                "sr_userpermit",
                false,
                throwable
            )
            Toast.makeText(view.requireActivity(), errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
