package app.attendance.presenter2

import app.callback.DetailContract
import app.callback.DetailView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Uses the cloud service without the true flag; getView throws until view is set.
 */
class DetailPresenter: DetailContract {
    val service: RestService = ApiClient.getInstance().buildRetrofitCloud2(false)
    private lateinit var  view: DetailView
    val disposables: CompositeDisposable = CompositeDisposable()

    fun getView(): DetailView{
        return view
    }
}
