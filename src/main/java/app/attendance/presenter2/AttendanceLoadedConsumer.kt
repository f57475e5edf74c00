package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.AttendanceResponse
import io.reactivex.functions.Consumer

/**
 * Casts the response and passes it straight to the home view.
 */
class AttendanceLoadedConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as AttendanceResponse
        presenter.view.onAttendanceLoaded(t)
    }

}
