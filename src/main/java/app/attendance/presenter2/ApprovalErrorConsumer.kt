/*
 * Shows a request error on the sick-leave approval screen as a short toast of the throwable's
 * toString text, but only while the fragment's view exists.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalSickDetailFragment
import io.reactivex.functions.Consumer

class ApprovalErrorConsumer(private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as Throwable
        val fragment = presenter.view as ApprovalSickDetailFragment
        // The fragment has no view before it is created or after it is destroyed; the toast is
        // skipped then.
        if(fragment.view != null) {
            val message = it.toString()
            Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
