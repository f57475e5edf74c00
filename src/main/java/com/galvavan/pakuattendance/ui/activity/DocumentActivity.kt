/*
 * Lists the user's documents from DocumentPresenter and lets an image be attached to one, taken
 * either with the camera or from the gallery. requestCameraPermission leads to
 * showImageSourceDialog. The user's choice there starts either the camera (request 0, writing into
 * a file from createImageFile) or a gallery picker (request 1). onActivityResult then opens
 * DocumentUploadActivity or DocumentPreviewActivity with request 3, and a successful request 3
 * reloads the list. imagePath, documentId and documentTitle carry state across these screens and
 * are saved in onSaveInstanceState so they survive recreation.
 */
package com.galvavan.pakuattendance.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.attendance.adapter.DocumentAdapter
import app.ui.listeners.BaseActivity
import app.ui.listeners.DocumentListListener
import app.callback.ListDocumentCallback
import app.attendance.dialog.ImageFullDialog
import app.attendance.presenter2.DocumentPresenter
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ListDocumentResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocumentActivity : BaseActivity(),
    ListDocumentCallback {
    lateinit var presenter: DocumentPresenter
    lateinit var adapter: DocumentAdapter
    /**
     * showImageSourceDialog matches the chosen item by these exact strings, so renaming a label
     * means changing both places.
     */
    private val pickerOptions = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
    /**
     * After takePhoto runs, this holds a "file:"-prefixed path, which onActivityResult parses as a
     * Uri.
     */
    private var imagePath: String = ""
    /**
     * Forwarded with every image to the upload or preview screen; within this file it is only
     * restored from saved state.
     */
    var documentId = 0
    private val items = ArrayList<ListDocumentResponse.Data>()
    var documentTitle: String = ""

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DocumentActivity::class.java))
        }
        /**
         * Shows the message through showToast, which opens an ImageFullDialog rather than a Toast.
         */
        fun showMessageOn(activity: DocumentActivity, message: String){
            activity.showToast(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen recreated while the camera was open gets back the photo's path and document.
        savedInstanceState?.let {
            imagePath = it.getString("image_path", "")
            documentId = it.getInt("document_id")
            documentTitle = it.getString("document_title", "")
        }
        findViewById<SwipeRefreshLayout>( ViewIds.sr_document).isRefreshing = true
        presenter.view = this
        setupToolbar( findViewById<Toolbar>( ViewIds.toolbar), getString(R.string.personal_dokumen))
        findViewById<Toolbar>( ViewIds.toolbar).setNavigationOnClickListener { finish() }
        // Pull-to-refresh reloads directly; onDocumentListLoaded or onError turns the spinner off.
        findViewById<SwipeRefreshLayout>( ViewIds.sr_document).setOnRefreshListener {
            presenter.loadDocument()

        }

        adapter = DocumentAdapter(
            items
        )
        findViewById<RecyclerView>( ViewIds.rv_document).layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>( ViewIds.rv_document).adapter = adapter
        adapter.listener =
            DocumentListListener(
                this
            )
        presenter.loadDocument()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0: photo taken with the camera
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // imagePath holds the value set in takePhoto, kept by onSaveInstanceState if the
            // activity was recreated meanwhile.
            val photoUri = Uri.parse(imagePath)
            // For example, an imagePath of "file:/x/a.PNG" parses to the path "/x/a.PNG".
            val file = File(photoUri.path!!)
            val intent = Intent(this, DocumentUploadActivity::class.java)
            intent.putExtra("photo_path", file.absolutePath)
            intent.putExtra("document_id", documentId)
            intent.putExtra("document_title", documentTitle)
            startActivityForResult(intent, 3)

        }

        // 1: image picked from the gallery, copied into the app's document folder
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The content Uri of the picked image; the image is copied into the app's external
            // "document" folder so the next screen gets a plain file path.
            val photoUri = data?.data as Uri
            val extStore = getExternalFilesDir("")
            val loc = File(extStore, "document")
            if (!loc.exists()) {
                loc.mkdirs()
            }
            // The current time in milliseconds keeps names distinct across picks.
            val name = "IMG_" + System.currentTimeMillis().toString() + ".png"
            val mypath = File(loc.absolutePath + "/" + name)
            var path: String? = null
            try {
                // If the file already exists or the copy throws, path stays null and the preview
                // screen is still started with path.toString().
                if (mypath.createNewFile()) {
                    val iStream = contentResolver.openInputStream(photoUri) as InputStream
                    // The whole image is read into memory in 1024-byte chunks and then written out
                    // in one call.
                    val byteBuffer = ByteArrayOutputStream()
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    var len: Int
                    while (iStream.read(buffer).also { len = it } != -1) {
                        byteBuffer.write(buffer, 0, len)
                    }
                    val byteArray = byteBuffer.toByteArray()
                    val fileOutputStream = FileOutputStream(mypath)
                    fileOutputStream.write(byteArray)
                    fileOutputStream.close()
                    path = mypath.absolutePath
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent(this, DocumentPreviewActivity::class.java)
            intent.putExtra("photo_path", path.toString())
            intent.putExtra("document_id", documentId)
            intent.putExtra("document_title", documentTitle)
            startActivityForResult(intent, 3)
            Runtime.getRuntime().gc()
        }

        // 3: upload or preview finished, reload the list
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            findViewById<SwipeRefreshLayout>( ViewIds.sr_document).isRefreshing = true
            presenter.loadDocument()
        }

    }

    @SuppressLint("NewApi")
    fun requestCameraPermission() {
        // Without the camera permission, it asks for camera and storage permissions together;
        // otherwise it goes straight to the source dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // Request code 3 is the one onRequestPermissionsResult handles.
                requestPermissions(
                    permissions,
                    3
                )
            } else {
                showImageSourceDialog()
            }
        } else {
            showImageSourceDialog()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                // Only the first result, the camera permission, decides whether the dialog opens.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog()
                } else{
                    Toast.makeText(this, R.string.cancel_request, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }

    }

    /**
     * createTempFile adds digits between the prefix and the suffix, so two calls in the same
     * second still get different files.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".PNG",
            storageDir
        )
        // takePhoto overwrites this with a "file:"-prefixed form right after the call returns.
        imagePath = image.absolutePath
        return image
    }

    fun showImageSourceDialog() {
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle("Pilih Gambar")
        builder.setItems(pickerOptions) { dialog, which ->
            when (pickerOptions[which]) {
                "Take Photo" -> takePhoto()
                "Choose from Gallery" -> chooseFromGallery()
                "Cancel" -> dialog.dismiss()
            }
        }
        builder.show()
    }

    fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var imgFile: File? = null
            try {
                imgFile = createImageFile()
            } catch (ex: IOException) { // Error occurred while creating the File
            }
            // If file creation failed, imgFile is null and the camera is not started.
            imagePath = "file:" + imgFile?.absolutePath
            if (imgFile != null) {
                // The authority string must equal the one the FileProvider is registered under, or
                // getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.galvavan.pakuattendance.fileprovider", imgFile
                )
                // The camera app writes the full image to this Uri, so the result Intent of
                // request 0 is not read.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(
                    takePictureIntent,
                    0
                )
            }
        }
    }

    fun chooseFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(Intent.createChooser(pickIntent, "Select File"), 1)
    }

    fun showToast(text: String){
        ImageFullDialog.newInstance(text, 1).showIn(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_document

    override fun onDocumentListLoaded(response: ListDocumentResponse?) {

        // A null or empty data list shows the no-data view.
        if (response!!.data.isNullOrEmpty()) {
            findViewById<RecyclerView>( ViewIds.rv_document).visibility = View.GONE
            findViewById<TextView>( ViewIds.no_data_document).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>( ViewIds.sr_document).isRefreshing = false
        } else{
            // The response message is rendered as HTML into the note, only when there are
            // documents.
            findViewById<TextView>( ViewIds.tv_note_document).text = HtmlCompat.fromHtml(response.message, 0)
            items.clear()
            response.data!!.indices.forEach {
                items.add(response.data!![it])
            }
            // The whole list is redrawn.
            adapter.notifyDataSetChanged()
            findViewById<RecyclerView>( ViewIds.rv_document).visibility = View.VISIBLE
            findViewById<TextView>( ViewIds.no_data_document).visibility = View.GONE
            findViewById<SwipeRefreshLayout>( ViewIds.sr_document).isRefreshing = false
        }
    }

    /**
     * The camera may recreate this activity while it is in the background; these values let
     * onCreate restore the pending upload.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_path", imagePath)
        outState.putInt("document_id", documentId)
        outState.putString("document_title", documentTitle)
    }

    /**
     * Stops the spinner from a load or refresh and tells the user that loading failed.
     */
    override fun onError(throwable: Throwable?) {
        findViewById<SwipeRefreshLayout>( ViewIds.sr_document).isRefreshing = false
        Toast.makeText(this, getString(R.string.error_data_please), Toast.LENGTH_SHORT).show()
    }

}
