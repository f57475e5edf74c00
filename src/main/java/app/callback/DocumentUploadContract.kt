/*
 * Declares one upload of the file at a photo path for a document id.
 */
package app.callback

interface DocumentUploadContract {
    fun uploadDocument(doc_id: Int, photoPath: String)
}
