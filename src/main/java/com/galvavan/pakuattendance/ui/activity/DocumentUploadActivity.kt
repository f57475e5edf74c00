/*
 * Shows the photo and title received from the preview screen and, once the user confirms in a
 * dialog, asks DocumentUploadPresenter to upload the document id with the file path. The presenter
 * answers through the DocumentUploadCallback methods. Both dismiss the blocking progress dialog,
 * then either keep the user here with a toast or set RESULT_OK and finish, which also closes the
 * preview screen.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import app.attendance.presenter2.DocumentUploadPresenter
import app.ui.listeners.BaseActivity
import app.callback.DocumentUploadCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.DocumentUploadResponse
import kotlinx.android.synthetic.main.activity_document_upload.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import java.io.File
import javax.inject.Inject

class DocumentUploadActivity : BaseActivity(), DocumentUploadCallback {

    @Inject
    lateinit var mPresenter: DocumentUploadPresenter
    private var progressDialog: ProgressDialog? = null
    private var photoPath: String = ""
    private var documentId: Int = 0
    private var documentTitle: String = ""

    override fun getLayoutId() = R.layout.activity_document_upload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            photoPath = intent.getStringExtra("photo_path").toString()
            documentId = intent.getIntExtra("document_id", 0)
            documentTitle = intent.getStringExtra("document_title").toString()
            setupToolbar(toolbar, getString(R.string.personal_dokumen))
            toolbar.setNavigationOnClickListener { finish() }
            tv_title_document_upload.text = documentTitle
            val bitmap = BitmapFactory.decodeFile(File(photoPath).absolutePath)
            iv_document_upload.setImageBitmap(bitmap)

            btn_upload_document.setOnClickListener { showConfirmDialog() }

        }

        // This is set outside the extras check, so the callbacks reach this activity in every
        // case; mPresenter must already be injected here, or the lateinit access throws.
        mPresenter.mView = this

    }

    fun uploadDocument() {
        progressDialog = indeterminateProgressDialog("Mengirim dokumen...")
        // The dialog cannot be cancelled, so the user waits for the request; only
        // onDocumentUploaded and onUploadError dismiss it.
        progressDialog?.setCancelable(false)
        mPresenter.uploadDocument(documentId, photoPath)
    }

    fun showConfirmDialog() {
        val builder = alert("Apakah foto sudah sesuai?", "Konfirmasi") {
            positiveButton(getString(R.string.yes)) { uploadDocument() }
            negativeButton(getString(R.string.no)) { }
        }
        builder.show()
    }

    override fun onDocumentUploaded(apiResponse: DocumentUploadResponse?) {
        progressDialog?.dismiss()
        // Only valid == 1 counts as success; any other value, or a null response, keeps the user
        // on this screen to try again.
        if (apiResponse?.valid != 1) {
            Toast.makeText(this, apiResponse?.message.toString(), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, apiResponse.message.toString(), Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The throwable is not shown; the user sees a generic error string and can press the upload
     * button again.
     */
    override fun onUploadError(throwable: Throwable) {
        progressDialog?.dismiss()
        Toast.makeText(this, getString(R.string.error_app10), Toast.LENGTH_LONG).show()
    }
}
