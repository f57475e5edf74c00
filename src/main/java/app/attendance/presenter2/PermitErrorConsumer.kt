/*
 * Shows a permit add error as a short Toast of its message while the fragment still has a root
 * view. A null message is shown as the text "null".
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserPermitAddFragment
import io.reactivex.functions.Consumer

class PermitErrorConsumer (private val presenter: PermitPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val filter = t as Throwable
        val view = presenter.view as UserPermitAddFragment
        view.apply {
            if(this.view != null){
                val message = filter.message
                Toast.makeText(requireActivity(),message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
