/*
 * Receives a document list response, which may be null, or an error.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.ListDocumentResponse

interface ListDocumentCallback {
    fun onDocumentListLoaded(data: ListDocumentResponse?)
    fun onError(t: Throwable?)
}
