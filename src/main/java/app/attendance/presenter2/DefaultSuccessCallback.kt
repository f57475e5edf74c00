/*
 * Casts the payload to DefaultSuccessResponse and passes it to the sick document fragment's
 * showUploadResult, reached through the presenter's view.
 */
package app.attendance.presenter2

import app.attendance.fragment.SickDocumentFragment
import com.galvavan.pakuattendance.data.response.DefaultSuccessResponse
import io.reactivex.functions.Consumer

class DefaultSuccessCallback<T>(private val presenter: SickDocumentPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        (presenter.view as SickDocumentFragment).showUploadResult(payload as DefaultSuccessResponse)
    }
}
