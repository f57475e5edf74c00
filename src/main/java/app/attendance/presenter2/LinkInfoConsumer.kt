/*
 * Hands a link info response to the profile detail fragment's setLinkInfo, casting the presenter's
 * view and the item.
 */
package app.attendance.presenter2

import app.attendance.fragment.ProfileDetailFragment
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import io.reactivex.functions.Consumer

class LinkInfoConsumer(private val presenter: ProfileDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (presenter.view as ProfileDetailFragment).setLinkInfo(t as LinkInfoResponse)
    }
}
