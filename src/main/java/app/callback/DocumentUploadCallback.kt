package app.callback

import com.galvavan.pakuattendance.data.response.DocumentUploadResponse

/**
 * Reports a completed document upload, or any error through onUploadError.
 */
interface DocumentUploadCallback {
    fun onDocumentUploaded(data: DocumentUploadResponse?)
    fun onUploadError(t: Throwable)
}
