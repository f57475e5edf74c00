/*
 * Shows an error from the approval sick detail screen as a short Toast of throwable.toString(),
 * which gives the class name and any message. Nothing appears once the fragment has no root view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalSickDetailFragment
import io.reactivex.functions.Consumer

class ErrorToastConsumer (private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
        val view = presenter.view as ApprovalSickDetailFragment
        view.apply {
            if(this.view != null){
                val message = throwable.toString()
                Toast.makeText(requireActivity(),message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
