package app.ui.listeners

import app.attendance.adapter.OnDocumentClickListener
import com.galvavan.pakuattendance.ui.activity.DocumentActivity
import com.galvavan.pakuattendance.ui.activity.DocumentUploadActivity

class DocumentListListener(
        private val activity:DocumentActivity
) : OnDocumentClickListener {

    /**
     * Both "confTypeDesc" and "id" must be present. A missing key throws NullPointerException
     * before the upload screen opens.
     */
    override fun onClick(data: Map<String, String>) {
        val title = data["confTypeDesc"]!!
        val id = data["id"]!!
        DocumentUploadActivity.start(activity, id, title)
    }

}
