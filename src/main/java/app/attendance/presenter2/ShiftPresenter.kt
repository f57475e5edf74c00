package app.attendance.presenter2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.attendance.presenter.AttendancePresenter
import app.callback.ShiftContract
import app.callback.ShiftView
import io.reactivex.disposables.CompositeDisposable

/**
 * Links the shift view to an AttendancePresenter and keeps the subscriptions it owns.
 */
class ShiftPresenter : ShiftContract {

    lateinit var view: ShiftView
    lateinit var repository: AttendancePresenter
    val disposables = CompositeDisposable()

    /**
     * After the selfie: the server time, then the shifts, then the confirm screen.
     */
    fun sendRequest() {
        disposables.add(repository.requestTimeServer(TimeServerCallback(this)))
    }

}
