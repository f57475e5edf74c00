/*
 * Confirm handler for the dialog that uploads the selected sick document. It dismisses the dialog,
 * shows the progress bar and makes the upload and select buttons unclickable. It then sends the
 * file, the sick id and the note as one multipart request. Success and failure go to callbacks
 * bound to the presenter on the main thread. The subscription joins the presenter's composite, so
 * clearing that composite cancels the upload.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import app.attendance.presenter2.DefaultSuccessCallback
import app.attendance.presenter2.SickDocumentErrorHandler
import com.galvavan.pakuattendance.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SickDocumentUploadListener(private val uploadFragment: SickDocumentFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        uploadFragment.requireView().findViewById<ProgressBar>(R.id.progress_bar_sick_document).apply {
            visibility = View.VISIBLE
        }
        // Both buttons become unclickable, so a second upload or a new file choice cannot start
        // while this one runs.
        uploadFragment.requireView().findViewById<Button>(R.id.btn_upload_sick_document).apply {
            isClickable = false
        }
        uploadFragment.requireView().findViewById<Button>(R.id.btn_select_sick_document).apply {
            isClickable = false
        }
        // selectedFile must be set before this click; the !! throws a NullPointerException
        // otherwise.
        uploadFragment.mPresenter.disposables.add(
            uploadFragment.mPresenter.service.uploadDocumentSick(
                MultipartBody.Part.createFormData(
                    "file",
                    uploadFragment.selectedFile!!.name,
                    RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        uploadFragment.selectedFile!!
                    )
                ),
                HashMap<String, RequestBody>().apply {
                    // The note is read at click time, so text typed right up to confirming is the
                    // text sent.
                    val note = uploadFragment.requireView().findViewById<EditText>(R.id.et_notes_sick_document).text.toString()
                    put(
                        "id",
                        RequestBody.create(
                            MediaType.parse("text"),
                            uploadFragment.sickId.toString()
                        )
                    )
                    put(
                        "note",
                        RequestBody.create(
                            MediaType.parse("text"),
                            note
                        )
                    )
                }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DefaultSuccessCallback<Any>(uploadFragment.mPresenter),
                    SickDocumentErrorHandler<Any>(uploadFragment.mPresenter)
                )
        )
    }
}
