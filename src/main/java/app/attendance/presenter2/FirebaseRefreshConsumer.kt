/*
 * Delivers a Firebase refresh result to the home presenter's view, casting the item to
 * FirebaseRefreshResponse first.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.FirebaseRefreshResponse
import io.reactivex.functions.Consumer

class FirebaseRefreshConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        presenter.view.onFirebaseRefreshed(t as FirebaseRefreshResponse)
    }
}
