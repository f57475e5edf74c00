/*
 * Reports a failed notification load to the home view's onNotificationsFailed.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class NotificationLoadErrorConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val throwable = response as Throwable
        presenter.view.onNotificationsFailed(throwable)
    }
}
