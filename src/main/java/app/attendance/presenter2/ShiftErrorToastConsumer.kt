/*
 * Behaves like HomeErrorToastConsumer. While the home fragment has a view, the throwable's
 * toString appears in a short toast; otherwise the error is dropped.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.HomeFragment
import io.reactivex.functions.Consumer

class ShiftErrorToastConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val view = presenter.view as HomeFragment
        if (view.view != null) {
            Toast.makeText(view.requireActivity(), throwable.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
