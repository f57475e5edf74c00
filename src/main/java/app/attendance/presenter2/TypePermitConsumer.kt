/*
 * Refills permitPurposes from a TypePermitResponse. The list is cleared whether or not the
 * fragment has a root view, but the data is added only while that view exists, so a late result
 * leaves the list empty.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserPermitAddFragment
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import io.reactivex.functions.Consumer

class TypePermitConsumer (private val presenter: PermitPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as TypePermitResponse
        val view = presenter.view as UserPermitAddFragment
        view.apply {
            if(permitPurposes!!.isNotEmpty()){
                permitPurposes!!.clear()
            }
            if(this.view != null){
                permitPurposes!!.addAll(response.data)
            }
        }
    }
}
