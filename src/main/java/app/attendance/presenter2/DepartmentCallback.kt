/*
 * Refills the team fragment's departmentNames from a department response, replacing earlier
 * entries. The first time, it also creates checkedItems sized to match.
 */
package app.attendance.presenter2

import app.attendance.fragment.MyTeamFragment
import com.galvavan.pakuattendance.data.response.DepartmentResponse
import io.reactivex.functions.Consumer

class DepartmentCallback(private val presenter: MyTeamPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        val fragment = presenter.view as MyTeamFragment
        val response = payload as DepartmentResponse
        fragment.view ?: return

        // Clearing first means repeated loads do not add the names twice.
        if (fragment.departmentNames!!.isNotEmpty()) {
            fragment.departmentNames!!.clear()
        }

        val size = response.data!!.size
        for (index in 0 until size) {
            fragment.departmentNames?.add(response.data!![index]?.departInit!!)
        }

        // The array is created only once, so a later load with a different count keeps the old
        // size.
        if (fragment.checkedItems == null) {
            fragment.checkedItems = BooleanArray(fragment.departmentNames!!.size)
        }
    }
}
