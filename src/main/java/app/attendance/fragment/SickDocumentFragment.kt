/*
 * Lets the user attach a photo of a sick-leave document, taken with the camera or picked from the
 * gallery, then confirm and hand it off for upload. A tap first checks the camera permission, then
 * shows a source dialog, and the camera or gallery answers in onActivityResult with request code 0
 * or 1. That callback runs compressImage, which writes a resized, rotation-corrected copy under
 * the app's "document" folder and stores it in selectedFile, the only file the upload button
 * accepts. The field imageUri carries the camera target path across the capture round trip.
 * mPresenter must be assigned before onCreate, which registers this fragment as its view, and
 * upload outcomes come back through showUploadResult.
 */
package app.attendance.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import app.callback.SickDocumentView
import app.attendance.presenter2.SickDocumentPresenter
import app.data.constant.AppKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.BuildConfig
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.DefaultSuccessResponse
import kotlinx.android.synthetic.main.fragment_sick_document.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class SickDocumentFragment : BaseFragment(), View.OnClickListener, SickDocumentView {
    /**
     * Lateinit, so reading it in onCreate throws if nothing has assigned it before the fragment is
     * created.
     */
    lateinit var mPresenter: SickDocumentPresenter
    /**
     * Compressed copy of the last picked image; upload confirmation is offered only while this is
     * non-null.
     */
    var selectedFile: File? = null
    /**
     * Set when the fragment opens with a "url" argument, so tapping the card does not reopen the
     * picker over an existing image.
     */
    var hasImage = false
    var sickId: String? = null
    /**
     * The click handler in showImageSourceDialog matches these labels by text, so changing a label
     * means changing those comparisons too.
     */
    private val dialogOptions =
        arrayOf<CharSequence>(
            "Take Photo", "Choose from Gallery",
            "Cancel"
        )
    /**
     * Camera target path, written by createImageFile and then by openCamera with a "file:" prefix;
     * onActivityResult for request code 0 strips the prefix again with Uri.parse(...).path, e.g.
     * "file:/x/a.PNG" gives "/x/a.PNG".
     */
    private var imageUri = ""

    /**
     * Only the camera permission is checked; if it is missing, camera and both storage permissions
     * are requested together, and onRequestPermissionsResult reopens the source dialog.
     */
    @SuppressLint("NewApi")
    private fun requestPermissionsAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Device is running on KitKat or above
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), AppKeys.CODE.CODE_REQUEST_EXTERNAL_CAMERA
                )
            } else {
                showImageSourceDialog()
            }
        } else {
            showImageSourceDialog()
        }
    }

    /**
     * createTempFile inserts random digits between prefix and suffix, so names stay unique within
     * the same second; a null storageDir makes Java fall back to its default temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String =  SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            "JPEG_" + timeStamp + "_", /* prefix */
            ".PNG", /* suffix */
            storageDir /* directory */
        )

        imageUri = image.absolutePath
        return image
    }

    /**
     * Builds but does not create the file path, creating the "document" folder if needed; e.g. a
     * clock of 1700000000000 yields ".../document/IMG_1700000000000.png". The local imageUri here
     * does not touch the field.
     */
    private fun generateImagePath(): String {
        val root = requireActivity().getExternalFilesDir("")
        val myDir = File(root, "document")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val imageUri = "IMG_" + System.currentTimeMillis().toString() + ".png"
        return myDir.absolutePath + "/" + imageUri
    }

    /**
     * Starts a picker for external images inside a chooser under request code 1, which
     * onActivityResult handles.
     */
    private fun openGallery(){
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        val openIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(Intent.createChooser(openIntent,
            "Select File"), 1)
    }

    // showing image picker options (Device camera or gallery)
    private fun showImageSourceDialog() {
        val alert = androidx.appcompat.app.AlertDialog.Builder(requireContext()) // display dialog box with list of option
        alert.setTitle("Pilih Gambar")
        // The chosen row index is mapped back to its label and compared as text.
        alert.setItems(dialogOptions
        ) { dialogInterface: DialogInterface, item: Int ->
            if (dialogOptions[item] == "Take Photo") { //open the device camera
                openCamera()
            } else if (dialogOptions[item] == "Choose from Gallery") { // open gallery
                openGallery()
            } else if (dialogOptions[item] == "Cancel") { //close the dialog box
                dialogInterface.dismiss()
            }
        }
        alert.show()
    }

    /**
     * Launches capture only when some activity resolves the intent; if createImageFile throws,
     * photoFile stays null and nothing is launched.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) // if the capture activity can handle the MediaStore.ACTION_IMAGE_CAPTURE intent from the camera
        if (takePictureIntent.resolveActivity(requireActivity().packageManager)!= null) { // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) { // Error occurred while creating the File
            }
            imageUri = "file:" + photoFile?.absolutePath
            if (photoFile != null) {
                // The authority must match a FileProvider declared as APPLICATION_ID +
                // ".fileprovider"; the camera writes its full-size image to this URI via
                // EXTRA_OUTPUT.
                val photoUri = FileProvider.getUriForFile(
                    requireContext(), BuildConfig.APPLICATION_ID + ".fileprovider",
                    photoFile!!
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(
                    takePictureIntent,
                    0
                )
            }
        }
    }


    /**
     * Only the first grant result decides, and that is the camera, the first entry requested; a
     * storage denial alone still shows the dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == AppKeys.CODE.CODE_REQUEST_EXTERNAL_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                showImageSourceDialog()
            } else {
                Toast.makeText(requireActivity(), R.string.cancel_request, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Registers this fragment as the presenter's view; mPresenter must already be set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mPresenter.view = this
    }

    /**
     * Non-cancelable info dialog whose only button dismisses it through DismissListener.
     */
    private fun showMessageDialog(message: String) {
        val ad: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        ad.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(requireContext().getString(R.string.ok), DismissListener)
        val alert: AlertDialog = ad.create()
        alert.setTitle(requireContext().getString(R.string.information))
        alert.show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_select_sick_document -> {
                requestPermissionsAndPick()
            }
            R.id.cv_sick_document -> {
                // The card opens the picker only while nothing is selected and no existing image
                // is shown.
                if (selectedFile == null && !hasImage) {
                    requestPermissionsAndPick()
                }
            }
            R.id.btn_upload_sick_document -> {
                if (selectedFile != null) {
                    // Only the raw length is checked, so notes of a single space pass.
                    val validation = et_notes_sick_document.text.toString().length
                    if(validation == 0){
                        showMessageDialog("Tuliskan diagnosa penyakit anda")
                    }else {
                        // Upload starts only after confirmation: "yes" hands this fragment to
                        // SickDocumentUploadListener, and "no" uses DialogDismissClickListener.
                        val adb: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                        adb.setCancelable(false)
                            .setPositiveButton(
                                getString(R.string.yes),
                                SickDocumentUploadListener(this)
                            )
                            .setNegativeButton(getString(R.string.no), DialogDismissClickListener)
                        val ad: AlertDialog = adb.create()
                        ad.setTitle(getString(R.string.warning))
                        ad.setMessage(getString(R.string.text_warning_before_submit_sick_document))
                        ad.show()
                    }
                } else {
                    showMessageDialog("Silahkan pilih file untuk di upload")
                }
            }
        }
    }

    /**
     * Resolves a file path, shrinks the image to fit 720x1280 with its aspect ratio kept, applies
     * the EXIF rotation, and writes JPEG at quality 80 to a fresh generateImagePath location,
     * which it returns; the contents are JPEG although that name ends in .png.
     */
    private fun compressImage(imageUri: String): String {
        val filePath: String
        val uri = Uri.parse(imageUri)
        val cursor: Cursor? =
            this.requireActivity().contentResolver.query(uri, null, null, null, null)
        // With no cursor the URI's own path is used; otherwise the _ID column of the first row is
        // taken as the path.
        filePath = (if (cursor == null) {
            uri.path
        } else {
            cursor!!.moveToFirst()
            val idx: Int = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns._ID)
            cursor!!.getString(idx)
        }) as String
        var scaledBitmap: Bitmap? = null
        val options = BitmapFactory.Options()

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        // Bounds-only pass, so bmp is null here and only outWidth/outHeight are filled.
        var bmp = BitmapFactory.decodeFile(filePath, options)
        var actualHeight: Int = options.outHeight
        var actualWidth: Int = options.outWidth

//      max Height and width values of the compressed image is taken as 1280x720
        val maxHeight = 1280.0f
        val maxWidth = 720.0f
        var imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = maxWidth / maxHeight

//      width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image
        val originalHeight: Int = options.outHeight
        val originalWidth: Int = options.outWidth
        var inSampleSize = 1
        if (originalHeight > actualHeight || originalWidth > actualWidth) {
            val heightRatio = (originalHeight.toFloat() / actualHeight).roundToInt()
            val widthRatio = (originalWidth.toFloat() / actualWidth).roundToInt()
            // Takes the smaller rounded ratio; for 3000x4000 to 720x960 both ratios are 4.17,
            // which rounds to 4.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        val original_pixels = (originalWidth * originalHeight).toFloat()
        val buff_allowed = (actualWidth * actualHeight * 2).toFloat()
        // Raises the sample size until the subsampled pixel count is at most twice the target's;
        // for the example, 12,000,000/16 = 750,000 is at most 1,382,400, so it stays 4.
        while (original_pixels / (inSampleSize * inSampleSize) > buff_allowed) {
            inSampleSize++
        }
        options.inSampleSize = inSampleSize

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true
        options.inInputShareable = true
        // 16 KB scratch buffer for the decoder.
        options.inTempStorage = ByteArray(16 * 1024)
        // On OutOfMemoryError the error is only printed, and bmp keeps the value from the
        // bounds-only pass.
        try { //          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // After the full decode, outWidth/outHeight hold the subsampled size, e.g. 750x1000 for
        // the example, so both ratios are 0.96 and the centred draw fills the 720x960 canvas.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))


//       check the rotation of the image and display it properly
        val exif: ExifInterface
        try {
            exif = ExifInterface(filePath)
            val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            Log.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            // EXIF orientation 3, 6 and 8 are the 180, 90 and 270 degree cases; any other value,
            // including the default 0, leaves the matrix as identity.
            when (orientation) {
                3 -> {
                    matrix.postRotate(180F)
                    Log.d("EXIF", "Exif: $orientation")
                }
                6 -> {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: $orientation")
                }
                8 -> {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: $orientation")
                }
            }
            // A 90 or 270 degree rotation swaps the dimensions, e.g. 720x960 becomes 960x720.
            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap!!, 0, 0, scaledBitmap!!.width, scaledBitmap!!.height,
                matrix, true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var out: FileOutputStream? = null
        val filename = generateImagePath()
        try {
            out = FileOutputStream(filename)
//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: FileNotFoundException) {
            // The path is returned even when opening the stream failed.
            e.printStackTrace()
        }
        return filename
    }

    /**
     * Stateless singleton shared by every info dialog; it assumes a non-null dialog.
     */
    object DismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    /**
     * All three click targets route to onClick, and the toolbar's back arrow goes to
     * SickDocumentBackClickListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cv_sick_document.setOnClickListener(this)
        btn_upload_sick_document.setOnClickListener(this)
        btn_select_sick_document.setOnClickListener(this)

        val title = getString(R.string.personal_dokumen)
        this.setupToolbar(R.id.toolbar, title, true)
        toolbar.setNavigationOnClickListener(SickDocumentBackClickListener(this))

        arguments?.let {
            sickId = it.getString("sick_id")
            val url = arguments?.getString("url")
            // An existing document URL is shown with Glide, and the select button is revealed so
            // it can be replaced.
            if(url != null) {
                hasImage = true
                Glide.with(this.requireContext())
                    .load(url)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_loading))
                    .into(iv_sick_document)
                btn_select_sick_document.visibility = View.VISIBLE
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK; request code 0 is the camera capture written to imageUri.
        if (resultCode == -1 &&  requestCode == 0) {
            // The preview decodes the compressed copy, not the camera's full-size file.
            val compressImage = compressImage(Uri.parse(imageUri).path!!)
            selectedFile = File(compressImage)
            val bitmap = BitmapFactory.decodeFile(selectedFile?.absolutePath)
            iv_sick_document.setImageBitmap(bitmap)
            btn_select_sick_document.visibility = View.VISIBLE
        }

        // Request code 1 is the gallery: the picked content is copied byte for byte into a new app
        // file, which is then compressed.
        if (resultCode == -1 && requestCode == 1) {
            // The cast throws if the result carries no data URI.
            val uri = data?.data as Uri
            var path: String? = null

            val newfile: String = generateImagePath()
            val file = File(newfile)
            try {
                if (file.createNewFile()) {
                    val inputStream = requireActivity().contentResolver.openInputStream(uri) as InputStream
                    val buffer = ByteArrayOutputStream()
                    val bufferSize = 1024
                    val buffers = ByteArray(bufferSize)

                    var len = 0
                    // also stores each read count in len, and -1 marks end of stream.
                    while (inputStream.read(buffers).also({ len = it }) != -1) {
                        buffer.write(buffers, 0, len)
                    }
                    val bytes: ByteArray = buffer.toByteArray()

                    val fos = FileOutputStream(file)
                    fos.write(bytes)
                    fos.close()
                    // path is set only when the new file was created and fully written.
                    path = file.absolutePath
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val compressImage = compressImage(path.toString())
            selectedFile = File(compressImage)
            // The preview shows the picked original, while selectedFile holds the compressed copy.
            iv_sick_document.setImageURI(uri)
            btn_select_sick_document.visibility = View.VISIBLE
            // Hint to the runtime to reclaim the bitmaps just released.
            Runtime.getRuntime().gc()
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_sick_document
    }

    /**
     * valid == 1 counts as success, showing the message and popping back; anything else, including
     * a null response, hides the progress bar and makes both buttons clickable again, and a null
     * message is shown as the text "null".
     */
    fun showUploadResult(response: DefaultSuccessResponse?){
        if (response?.valid == 1) {
            val message = response.message.toString()
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
            this.fragmentManager?.popBackStack()
        } else {
            progress_bar_sick_document.visibility = View.GONE
            btn_upload_sick_document.isClickable = true
            btn_select_sick_document.isClickable = true
            val message = response?.message.toString()
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        val TAG: String = SickDocumentFragment::class.java.simpleName

        /**
         * Stores both values under the keys onViewCreated reads; a null url leaves hasImage false
         * and shows no preview.
         */
        fun newInstance(sick_id: String?, url: String?): SickDocumentFragment {
            val sickDocumentFragment = SickDocumentFragment()
            val bundle = Bundle()
            bundle.putString("sick_id", sick_id)
            bundle.putString("url", url)
            sickDocumentFragment.arguments = bundle
            return sickDocumentFragment
        }
    }
}
