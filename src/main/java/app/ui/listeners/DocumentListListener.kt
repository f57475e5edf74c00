package app.ui.listeners

import com.galvavan.pakuattendance.data.response.ListDocumentResponse
import app.attendance.adapter.DocumentAdapter.OnDocumentClickListener
import com.galvavan.pakuattendance.ui.activity.DocumentActivity

class DocumentListListener(
        private val activity:DocumentActivity
) : OnDocumentClickListener {

    /**
     * Keeps the clicked document's title and id on the activity, then asks for the camera
     * permission; once it is granted, the picker for the document's picture opens.
     */
    override fun onDocumentClick(data: ListDocumentResponse.Data) {
        activity.documentTitle = data.docName
        activity.documentId = data.docId
        activity.requestCameraPermission()
    }

}
