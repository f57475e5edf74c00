/*
 * Resolves the sick-leave detail's leave type against the loaded permit types and shows its name.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserSickDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class SickTypeConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val attend = t as TypePermitResponse
        val f = presenter.view as UserSickDetailFragment
        if (f.view != null) {
            // Picks the first type whose id equals oLeaveType as an Int; with no match, permitData
            // and the text box stay unchanged.
            for (i in attend.data.indices) {
                if (attend.data[i].id.toInt() ==
                    f.sickDetail!!.oLeaveType.toInt()) {
                    f.permitData = attend.data[i]
                    f.requireView().findViewById<EditText>(ViewIds.et_sick_type).setText(
                        attend.data[i].name)
                    break
                }
            }
            // Called after the lookup either way.
            f.checkDataLoaded()
        }
    }
}
