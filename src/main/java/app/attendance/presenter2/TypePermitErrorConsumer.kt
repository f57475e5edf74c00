/*
 * Shows a failed permit-type request as a toast on the permit add screen, only while the fragment
 * has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserPermitAddFragment
import io.reactivex.functions.Consumer

class TypePermitErrorConsumer(private val presenter: PermitPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as Throwable
        val view = presenter.view as UserPermitAddFragment
        if(view.view != null) {
            // This uses the throwable's message, not toString, so the exception class is not
            // shown. A null message displays as null.
            val message = it.message.toString()
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
