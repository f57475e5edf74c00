/*
 * Uploads one file for a document id as a multipart request and reports the outcome to the
 * DocumentUploadCallback. The call runs on the io scheduler, and its result or error is delivered
 * on the Android main thread. Each subscription is kept in mDisposables.
 */
package app.attendance.presenter2

import app.network.api.ApiClient
import app.callback.DocumentUploadCallback
import app.callback.DocumentUploadContract
import com.galvavan.pakuattendance.data.response.DocumentUploadResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class DocumentUploadPresenter: DocumentUploadContract {

    /**
     * This must be set before an upload finishes, since both result handlers read view and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mView: DocumentUploadCallback
    var view: DocumentUploadCallback
        get() = mView
        set(value) { mView = value }

    private val mService = ApiClient.getInstance().buildRetrofit(true)
    private val mDisposables = CompositeDisposable()

    override fun uploadDocument(doc_id: Int, photoPath: String) {
        val requestFile: RequestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                File(photoPath)
            )

            // The part is sent under the form field name "file", with the file's own name as the
            // filename.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file",
                File(photoPath).name,
                requestFile
            )

            val requestMap = HashMap<String, RequestBody>()
            // doc_id is sent as a separate text part keyed by "doc_id".
            requestMap["doc_id"] = RequestBody.create(MediaType.parse("text"), doc_id.toString())

            val body2: Flowable<DocumentUploadResponse> = mService.uploadDocument(body, requestMap)
            val disposable: Disposable = body2
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.onDocumentUploaded(response)},
                    { e ->
                        view.onUploadError(e)
                    })
            mDisposables.add(disposable)
    }


}
