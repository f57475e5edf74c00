/*
 * Finds the permit type whose id matches the fragment's permit purpose and shows its name in the
 * purpose field. It then lets the fragment dismiss loading if it is ready.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserPermitDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class TypePermitCallback(private val presenter: UserPermitDetailPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        val fragment = presenter.view as UserPermitDetailFragment
        val response = payload as TypePermitResponse
        fragment.view ?: return

        var index = 0
        val size = response.data.size
        while (index < size) {
            // purpose is parsed as an Int on every pass, so a non-numeric purpose throws. Only the
            // first match is used.
            if (response.data[index].id == fragment.permitData!!.purpose.toInt()) {
                fragment.permitTypeInfo = response.data[index]
                fragment.requireView().findViewById<EditText>(ViewIds.et_permit_purpose)
                    .setText(response.data[index].name)
                break
            }

            index++
        }

        // Runs whether or not a match was found.
        fragment.dismissLoadingIfReady()
    }
}
