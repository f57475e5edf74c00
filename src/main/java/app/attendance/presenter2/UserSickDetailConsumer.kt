/*
 * Stores the loaded sick-leave detail on the fragment and starts the name lookups it needs. The
 * fragment then sets up its views and checks whether loading is done.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickDetailFragment
import com.galvavan.pakuattendance.data.response.UserSickDetailResponse
import io.reactivex.functions.Consumer

class UserSickDetailConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as UserSickDetailResponse
        val currentView = presenter.view as UserSickDetailFragment
        if (currentView.view != null) {
            // Stored first because the lookups below and SickDiseaseConsumer read sickDetail.
            currentView.sickDetail = typedResponse.data
            currentView.mPresenter.getSickTypeName(currentView.sickDetail!!.oLeaveType)
            // The disease lookups run only when diseaseId is non-null; the leave type name is
            // requested either way.
            currentView.sickDetail!!.diseaseId?.let {
                currentView.mPresenter.getSickNameMatch(currentView.sickDetail!!.diseaseId!!)
                currentView.mPresenter.getSickDetailName(currentView.sickDetail!!.diseaseId!!)
            }
            currentView.setupViews()
            // Called after setupViews so the fragment has its views before it checks loading
            // state.
            currentView.checkDataLoaded()
        }
    }
}
