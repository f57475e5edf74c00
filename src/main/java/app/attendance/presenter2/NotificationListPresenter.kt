/*
 * Holds a RestService built at construction, a CompositeDisposable for grouping subscriptions, and
 * the notification view, which must be assigned before anything reads it.
 */
package app.attendance.presenter2

import app.callback.NotificationView
import app.callback.NotificationListContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class NotificationListPresenter() : NotificationListContract {
    val restService: RestService = ApiClient.getInstance()
        .buildRetrofit(isRetry = true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: NotificationView

}
