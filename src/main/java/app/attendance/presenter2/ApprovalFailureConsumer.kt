/*
 * Shows a failed sick-leave approval request as a short toast of the throwable's toString text,
 * skipping it when the fragment currently has no view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalSickDetailFragment
import io.reactivex.functions.Consumer

class ApprovalFailureConsumer(private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as Throwable
        val view = presenter.view as ApprovalSickDetailFragment
        if(view.view != null) {
            val message = it.toString()
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
