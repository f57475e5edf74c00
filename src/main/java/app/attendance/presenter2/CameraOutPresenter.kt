/*
 * Holds a nullable camera-out view, a nullable AttendancePresenter reference and a
 * CompositeDisposable, and declares no methods.
 */
package app.attendance.presenter2

import app.attendance.presenter.AttendancePresenter
import app.callback.CameraOutView
import app.callback.CameraOutContract
import io.reactivex.disposables.CompositeDisposable

class CameraOutPresenter : CameraOutContract {
    var view: CameraOutView? = null
    var repository: AttendancePresenter? = null
    val disposables = CompositeDisposable()
}
