/*
 * Replaces the permit add screen's list of permit types with the data from a TypePermitResponse.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserPermitAddFragment
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class TypePermitLoadedConsumer(private val presenter: PermitPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as TypePermitResponse
        val view = presenter.view as UserPermitAddFragment
        // Throws NullPointerException if permitTypes is null. The clear runs even without a view.
        if(view.permitTypes!!.isNotEmpty()) {
            view.permitTypes!!.clear()
        }
        // With no view, the old entries are already cleared and no new ones are added, leaving the
        // list empty.
        if(view.view != null) {
            view.permitTypes!!.addAll(t.data)
        }
    }
}
