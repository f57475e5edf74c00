/*
 * Reports a failed permit detail request as a short toast of the throwable's toString text, only
 * while the approval permit detail fragment still has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalPermitDetailFragment
import io.reactivex.functions.Consumer

class PermitDetailErrorConsumer(private val presenter: ApprovalPermitDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as Throwable
        val view = this.presenter.view as ApprovalPermitDetailFragment
        if(view.view != null) {
            val message = it.toString()
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }

}
