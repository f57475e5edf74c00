/*
 * Fetches link information for a given app version. It delivers the response or the error to the
 * bound callback on the main thread.
 */
package app.attendance.presenter2

import app.callback.LinkContract
import app.callback.LinkInfoCallback
import app.network.api.ApiClient
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LinkPresenter : LinkContract {

    /**
     * Assigned before loadLink is called; both result paths use it.
     */
    lateinit var view: LinkInfoCallback
    private val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()

    /**
     * The request runs on the io scheduler, and its result is observed on the main thread so the
     * callback can touch views.
     */
    override fun loadLink(appVersion: String) {
        val disposable = service.getLink(appVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any ->
                val typedResponse = response as LinkInfoResponse
                view.onLinkInfoLoaded(typedResponse)
            }, { throwable: Any ->
                val typedThrowable = throwable as Throwable
                // Every failure goes to onError, with no retry.
                view.onError(typedThrowable)
            })

        // Kept in the set so the pending request can be disposed along with any others.
        disposables.add(disposable)
    }
}
