package app.attendance.presenter2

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

}
