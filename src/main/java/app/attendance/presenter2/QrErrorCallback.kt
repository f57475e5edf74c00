/*
 * Casts the payload to Throwable and reports it to the view's onQRCodeDetailFailed.
 */
package app.attendance.presenter2

import io.reactivex.functions.Consumer

class QrErrorCallback(private val presenter: QRCodeDetailPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onQRCodeDetailFailed(payload as Throwable)
    }
}
