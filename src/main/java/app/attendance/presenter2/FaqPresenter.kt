package app.attendance.presenter2

import app.callback.FaqContract
import app.callback.FaqView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Uses buildRetrofitCloud rather than buildRetrofit, so its calls go through the cloud client.
 * The view must be set first.
 */
class FaqPresenter() : FaqContract {
    /**
     * mService returns the same client on every read, built once with isRetry = true.
     */
    val mService: RestService get() = restService
    private val restService: RestService = ApiClient.getInstance()
        .buildRetrofitCloud(isRetry = true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: FaqView

}
