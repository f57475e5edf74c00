/*
 * Loads the document list from the service on the IO scheduler and delivers either the list or the
 * error to the ListDocumentCallback view on the main thread. view is lateinit and is read in both
 * handlers, so it must be set before loadDocument runs.
 */
package app.attendance.presenter2

import app.callback.DocumentContract
import app.callback.ListDocumentCallback
import app.network.api.ApiClient
import com.galvavan.pakuattendance.data.response.ListDocumentResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DocumentPresenter : DocumentContract {
    private val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    private val subscriptions = CompositeDisposable()

    lateinit var view: ListDocumentCallback

    /**
     * Each call adds another tracked request and does not cancel earlier ones.
     */
    fun loadDocument() {
        subscriptions.add(
            restService.getDocument()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: ListDocumentResponse ->
                        view.onDocumentListLoaded(response)
                    },
                    { error: Throwable ->
                        view.onError(error)
                    },
                ),
        )
    }
}
