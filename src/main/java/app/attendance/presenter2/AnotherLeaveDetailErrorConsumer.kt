/*
 * Forwards a failed request's error to the leave detail fragment by casting it to a Throwable and
 * calling onError.
 */
package app.attendance.presenter2

import app.attendance.fragment.AnotherLeaveDetailFragment
import io.reactivex.functions.Consumer

/**
 * The presenter's view must be an AnotherLeaveDetailFragment; any other view type throws
 * ClassCastException here.
 */
class AnotherLeaveDetailErrorConsumer(private val presenter: AnotherLeaveDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        (presenter.view as AnotherLeaveDetailFragment).onError(obj as Throwable)
    }
}
