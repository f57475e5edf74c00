/*
 * Loads the attendance summary for a month and year and hands the result to SummaryAttendConsumer,
 * or the error to RefreshErrorConsumer. Call bind before loading, since both consumers read the
 * lateinit view.
 */
package app.attendance.presenter2

import app.callback.SummaryAttendContract
import app.callback.SummaryAttendView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SummaryAttendPresenter : SummaryAttendContract {
    private val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    private val disposables = CompositeDisposable()
    lateinit var view : SummaryAttendView

    fun bind(view: SummaryAttendView) {
        this.view = view
    }

    /**
     * Loads the month's attendance summary for the bound screen.
     */
    fun loadSummary(month: Int, year: Int) {
        // The request runs on the io scheduler and results arrive on the main thread, as the
        // consumers touch views.
        disposables.add(
            restService.getSummaryAttendance(month, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SummaryAttendConsumer(this), RefreshErrorConsumer(this))
        )
    }

    fun dispose() {
        disposables.clear()
    }
}
