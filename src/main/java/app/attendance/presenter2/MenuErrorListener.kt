/*
 * Passes a failed menu request's throwable straight to HomePresenter's view through onMenuFailed.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class MenuErrorListener(private val presenter: HomePresenter) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val view = presenter.view
        view.onMenuFailed(t)
    }

}
