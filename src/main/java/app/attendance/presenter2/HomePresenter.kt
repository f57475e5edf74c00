/*
 * Loads the home screen's issue count and notification list, and reports each result or error to
 * the bound callback on the main thread. Three REST clients are built, but the methods here use
 * only localService. Each subscription is kept in one disposable set. Consumers such as
 * IntervalTrackingConsumer also report through this presenter's view.
 */
package app.attendance.presenter2

import app.callback.HomeCallback
import app.callback.HomeContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.data.response.CountNotifHomeResponse
import com.galvavan.pakuattendance.data.response.NotificationResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import io.reactivex.schedulers.Schedulers

class HomePresenter : HomeContract {

    /**
     * Must be set before any request completes; the handlers here and the consumers below read it,
     * and an unset lateinit throws.
     */
    lateinit var view: HomeCallback
    val service: RestService = ApiClient.getInstance().buildRetrofitCloud(true)
    val localService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val gcpService: RestService = ApiClient.getInstance().buildRetrofitCloudGCP(true)
    val disposables = CompositeDisposable()

    /**
     * Calendar.MONTH counts from zero, so the +1 turns March, stored as 2, into 3. That value is
     * what getCountIssue receives.
     */
    override fun loadCountIssue(employeeID: Int) {
        // The counts are of the current month. Runs on io and delivers on the main thread; errors go
        // to onNotifCountFailed, not a shared handler.
        val disposable = localService.getCountIssue(Calendar.getInstance().get(Calendar.MONTH) + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any ->
                val typedResponse = response as CountNotifHomeResponse
                view.onNotifCountLoaded(typedResponse)
            }, { throwable: Any ->
                val typedThrowable = throwable as Throwable
                view.onNotifCountFailed(typedThrowable)
            })

        // Keeping the subscription lets the owner cancel it together with the others, so no result
        // is delivered to a finished view.
        disposables.add(disposable)
    }

    override fun loadNotifications() {
        // Same threading as the count request; failures reach onNotificationsFailed.
        val disposable = localService.notificationList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any ->
                val typedResponse = response as NotificationResponse
                view.onNotificationsLoaded(typedResponse)
            }, { throwable: Any ->
                val typedThrowable = throwable as Throwable
                view.onNotificationsFailed(typedThrowable)
            })

        // Added to the same set as the count request, so one dispose call cancels both.
        disposables.add(disposable)
    }
}
