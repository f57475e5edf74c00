/*
 * Passes an error to the sick-leave add fragment's showError, casting the item to Throwable.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserSickAddFragment
import io.reactivex.functions.Consumer

class ErrorForwardConsumer(private val presenter: SickDiseasePresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (presenter.view as UserSickAddFragment).showError(t as Throwable)
    }
}
