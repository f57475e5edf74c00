/*
 * Shows any home-screen failure as a short toast of the throwable's toString text, and drops it
 * when the fragment's view is gone.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.HomeFragment
import io.reactivex.functions.Consumer

class HomeErrorToastConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val view = presenter.view as HomeFragment
        if (view.view != null) {
            Toast.makeText(view.requireActivity(), throwable.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
