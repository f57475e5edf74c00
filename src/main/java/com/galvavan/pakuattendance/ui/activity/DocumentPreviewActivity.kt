/*
 * Shows a photo from the file path passed in the intent and lets the user either continue to
 * DocumentUploadActivity with that path, document id and title, or pick a replacement image from
 * the gallery. A picked image is copied byte for byte into a new file in the app's external
 * "document" folder, and photoPath is pointed at that copy so a later "next" forwards it. Results
 * come back through onActivityResult: a successful upload sets RESULT_OK here and closes the
 * screen, and any cancelled result also closes it.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import app.ui.listeners.BaseActivity
import com.galvavan.pakuattendance.R
import kotlinx.android.synthetic.main.activity_document_preview.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DocumentPreviewActivity : BaseActivity(), View.OnClickListener {

    /**
     * These are copied from the launching intent and passed on unchanged to the upload screen;
     * only photoPath is replaced, when a new image is picked.
     */
    private var documentId: Int = 0
    private var photoPath: String = ""
    private var documentTitle: String = ""

    override fun getLayoutId() = R.layout.activity_document_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val getExtras = intent

        // The listeners are set only when extras exist, so a launch without extras leaves both
        // buttons doing nothing.
        if (getExtras.extras != null) {
            photoPath = intent.getStringExtra("photo_path").toString()
            documentId = intent.getIntExtra("document_id", 0)
            documentTitle = intent.getStringExtra("document_title").toString()
            val bitmap = BitmapFactory.decodeFile(File(photoPath).absolutePath)
            iv_preview.setImageBitmap(bitmap)

            btn_next.setOnClickListener(this)
            btn_try_again.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        //Button go to DocumentUploadActivity
        if (v?.id == R.id.btn_next) {
            val uploadDocsIntent = Intent(this, DocumentUploadActivity::class.java)
            uploadDocsIntent.putExtra("photo_path", photoPath)
            uploadDocsIntent.putExtra("document_id", documentId)
            uploadDocsIntent.putExtra("document_title", documentTitle)

            // REQUEST_EXIT_CODE lets onActivityResult tell the upload screen's result apart from
            // the picker's PICK_IMAGE result.
            startActivityForResult(uploadDocsIntent, REQUEST_EXIT_CODE)
            Runtime.getRuntime().gc()
        }
        //Button go back to take photo again
        else if (v?.id == R.id.btn_try_again) {

            val pickImageIntent = Intent()
            pickImageIntent.type = "image/*"
            val intentPick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(
                Intent.createChooser(
                    intentPick,
                    "Select File"
                ), PICK_IMAGE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            val uri: Uri = data?.data as Uri

            // mkdirs creates the folder and any missing parents on first use; after that the
            // exists check skips it.
            val myDirectory = File(getExternalFilesDir(""), "document")
            if (!myDirectory.exists()) {
                myDirectory.mkdirs()
            }

            val timeStamp = System.currentTimeMillis().toString()
            // The name uses the current milliseconds, so it changes on each pick; the bytes are
            // copied as they are, so the .png suffix does not convert the image format.
            val photoName = "IMG_$timeStamp.png"
            val myName = "${myDirectory.absolutePath}/$photoName"
            val file = File(myName)
            var savedPath: String? = null

            // copy the picked image into the app's document folder
            try {
                // createNewFile returns false if the name already exists; in that case nothing is
                // copied and savedPath stays null.
                if (file.createNewFile()) {
                    val inputStream = contentResolver.openInputStream(uri) as InputStream
                    val byteBuffer = ByteArrayOutputStream()

                    var nRead: Int
                    val data = ByteArray(1024)

                    // Reads the picked content in 1024-byte chunks into memory until read returns
                    // -1 at end of stream, then writes the whole buffer to the file in one call.
                    while (inputStream.read(data).also { nRead = it } != -1) {
                        byteBuffer.write(data, 0, nRead)
                    }

                    val decoded = byteBuffer.toByteArray()
                    val output = FileOutputStream(file)
                    output.write(decoded)
                    output.close()
                    savedPath = file.absolutePath
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            // photoPath now names the copy, so btn_next forwards the copy and not the picked
            // content URI.
            photoPath = savedPath.toString()
            val myBitmap = BitmapFactory.decodeFile(File(photoPath).absolutePath)
            iv_preview.setImageBitmap(myBitmap)
        }

        // Passes the upload screen's success on to whatever started this preview and removes the
        // preview from the back stack.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EXIT_CODE) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // This check ignores the request code, so backing out of the gallery picker or the upload
        // screen both close this preview.
        if (resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    companion object {
        private const val PICK_IMAGE = 1
        private const val REQUEST_EXIT_CODE = 3
    }
}
