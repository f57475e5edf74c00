package app.ui.listeners

import com.galvavan.pakuattendance.data.response.ListDocumentResponse
import app.attendance.adapter.DocumentAdapter.OnDocumentClickListener
import com.galvavan.pakuattendance.ui.activity.DocumentActivity
import com.galvavan.pakuattendance.ui.activity.DocumentUploadActivity

class DocumentListListener(
        private val activity:DocumentActivity
) : OnDocumentClickListener {

    /**
     * Both "confTypeDesc" and "id" must be present. A missing key throws NullPointerException
     * before the upload screen opens.
     */
    override fun onDocumentClick(data: ListDocumentResponse.Data) {
        activity.documentTitle = data.docName
        activity.documentId = data.docId
        activity.requestCameraPermission()
    }

}
