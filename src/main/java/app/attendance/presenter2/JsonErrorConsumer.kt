/*
 * Reports a failed Firebase refresh to the home view; a JSON syntax error is replaced by a
 * Throwable whose message is "data_exist".
 */
package app.attendance.presenter2

import com.google.gson.JsonSyntaxException
import io.reactivex.functions.Consumer

class JsonErrorConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        if (t is JsonSyntaxException) presenter.view.onFirebaseRefreshFailed(
            Throwable("data_exist"))
        else presenter.view.onFirebaseRefreshFailed(t as Throwable)
    }
}
