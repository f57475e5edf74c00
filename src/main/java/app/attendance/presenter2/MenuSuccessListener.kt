/*
 * Hands a loaded MenuResponse unchanged to HomePresenter's view through onMenuLoaded; the view
 * must already be set on the presenter.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.MenuResponse
import io.reactivex.functions.Consumer

class MenuSuccessListener(private val presenter: HomePresenter) : Consumer<MenuResponse> {

    override fun accept(t: MenuResponse) {
        val view = presenter.view
        view.onMenuLoaded(t)
    }

}
