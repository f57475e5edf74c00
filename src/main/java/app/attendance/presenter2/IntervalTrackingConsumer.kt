/*
 * Forwards an interval tracking response to the home view without a view check or any other
 * processing.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.IntervalTrackingResponse
import io.reactivex.functions.Consumer

class IntervalTrackingConsumer(private val presenter: HomePresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as IntervalTrackingResponse
        presenter.view.onIntervalTrackingLoaded(typedResponse)
    }
}
