package app.attendance.presenter2

import app.callback.PermitItemListener
import app.callback.ViewBoundContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view and client for UserPermitErrorListener. The view must be set before getView is
 * called.
 */
class ViewBoundPresenter : ViewBoundContract {
    private val disposables = CompositeDisposable()
    private lateinit var view: PermitItemListener
    private val service: RestService = ApiClient.getInstance().buildRetrofit2(isHeader = true)

    fun getView(): PermitItemListener {
        return view
    }
}
