/*
 * Shows an error from the sick-leave add screen as a toast of its message, while the fragment has
 * a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserSickAddFragment
import io.reactivex.functions.Consumer

class SickTypeErrorToastConsumer(private val presenter: SickDiseasePresenter) : Consumer<Any> {
    override fun accept(response: Any?) {
        val throwable = response as Throwable?
        val currentView = presenter.view as UserSickAddFragment
        if (currentView.view != null) {
            val toast = Toast.makeText(
                currentView.requireActivity(),
                throwable?.message.toString(), Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
