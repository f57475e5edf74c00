/*
 * Casts the payload to Throwable and reports it to the view as a failed QR submission.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class QrFailureCallback(private val presenter: QRCodeDetailPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onQRCodeSubmitFailed(payload as Throwable)
    }
}
