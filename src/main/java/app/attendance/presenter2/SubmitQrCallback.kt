/*
 * Casts the payload to SubmitQRCodeResponse and hands it to the view's onQRCodeSubmitted through
 * the presenter.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.SubmitQRCodeResponse
import io.reactivex.functions.Consumer

class SubmitQrCallback(private val presenter: QRCodeDetailPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        presenter.view.onQRCodeSubmitted(payload as SubmitQRCodeResponse)
    }
}
