/*
 * Loads the permit types for UserSickAddFragment and replaces its current list with the response
 * data.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickAddFragment
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class TypePermitListener(val presenter: SickDiseasePresenter): Consumer<TypePermitResponse> {
    override fun accept(t: TypePermitResponse) {
        val view = presenter.view as UserSickAddFragment
        // new permit types invalidate the dependent sick lists too
        if (view.permitTypes!!.isNotEmpty()) {
            view.permitTypes!!.clear()
            view.sickDiseaseNames!!.clear()
            view.sickDiseases!!.clear()
        }
        view.permitTypes!!.addAll(t.data)
    }
}
