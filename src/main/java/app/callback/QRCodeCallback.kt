/*
 * Splits QR code results into detail loading and submission. Each has its own success method and
 * its own failure method, and every argument may be null.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.DetailQRCodeResponse
import com.galvavan.pakuattendance.data.response.SubmitQRCodeResponse

interface QRCodeCallback {
    fun onQRCodeDetailLoaded(data: DetailQRCodeResponse?)
    fun onQRCodeSubmitted(data: SubmitQRCodeResponse?)
    fun onQRCodeDetailFailed(message: Throwable?)
    fun onQRCodeSubmitFailed(message: Throwable?)
}
