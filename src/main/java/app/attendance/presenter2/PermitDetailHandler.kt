/*
 * Stores the permit detail data on UserPermitDetailFragment and asks its presenter to load permit
 * types and purposes. It then builds the views and dismisses loading if ready. permitData is set
 * before setupViews reads it, and all of this is skipped once the fragment has no view.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserPermitDetailFragment
import com.galvavan.pakuattendance.data.response.UserPermitDetailResponse
import io.reactivex.functions.Consumer

class PermitDetailHandler(private val presenter: UserPermitDetailPresenter) : Consumer<UserPermitDetailResponse> {
    override fun accept(response: UserPermitDetailResponse) {
        val view: UserPermitDetailFragment = presenter.view as UserPermitDetailFragment
        view.view?.let {
            view.permitData = response.data
            view.mPresenter.loadTypePermit()
            view.mPresenter.loadPurposePermit()
            view.setupViews()
            view.dismissLoadingIfReady()
        }
    }
}
