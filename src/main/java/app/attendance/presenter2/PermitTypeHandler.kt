/*
 * From the returned permit types, picks the one whose id equals the fragment's
 * permitData.permitType read as an Int, stores it in permitTypeData and shows its name. It then
 * calls dismissLoadingIfReady, and all of this happens only while the fragment still has a view.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserPermitDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class PermitTypeHandler(private val presenter: UserPermitDetailPresenter) : Consumer<TypePermitResponse> {
    override fun accept(t: TypePermitResponse) {
        val response: TypePermitResponse = t
        val fragment: UserPermitDetailFragment = presenter.view as UserPermitDetailFragment
        if (fragment.view != null) {
            for (i in response.data.indices) {
                // toInt throws NumberFormatException for non-numeric text. If no id matches, the
                // field stays unchanged, but dismissLoadingIfReady still runs.
                if (response.data[i].id == fragment.permitData!!.permitType.toInt()) {
                    fragment.permitTypeData = response.data[i]
                    fragment.requireView().findViewById<EditText>(ViewIds.et_permit_type)
                        .setText(response.data[i].name)
                    break
                }
            }
            fragment.dismissLoadingIfReady()
        }
    }
}
