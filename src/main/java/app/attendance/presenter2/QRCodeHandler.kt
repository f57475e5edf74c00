/*
 * Forwards each QR code detail response to the presenter's view through onQRCodeDetailLoaded, with
 * no checks or changes.
 */
package app.attendance.presenter2

import com.galvavan.pakuattendance.data.response.DetailQRCodeResponse
import io.reactivex.functions.Consumer

class QRCodeHandler(private val presenter: QRCodeDetailPresenter) : Consumer<DetailQRCodeResponse> {
    override fun accept(response: DetailQRCodeResponse) {
        presenter.view.onQRCodeDetailLoaded(response)
    }
}
