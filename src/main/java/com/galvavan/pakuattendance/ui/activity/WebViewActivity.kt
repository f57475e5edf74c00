/*
 * Shows a web page handed in through a Parcelable LinkInfoResponse.Data extra, which callers
 * attach with launch(). onCreate configures the WebView, installs PageClient and ChromeClient, and
 * records the start link in homeUri. PageClient drives the progress bar and the offline view, and
 * sends links to listed file types to DownloadManager. ChromeClient grants location to the home
 * origin and asks the user for any other origin. It also opens a chooser for file inputs, keeping
 * the page's callback in filePathCallback and the camera target in cameraPhotoPath until
 * onActivityResult answers the callback and clears it.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.ui.listeners.BaseActivity
import app.ui.listeners.WebViewFinishListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Views are looked up with findViewById at each use rather than kept in fields, so every handler
 * below reads the live layout from activity_web_view.
 */
class WebViewActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    companion object {
        private const val BUNDLE_DATA = "bundle_data5"

        /**
         * The data goes under BUNDLE_DATA, the same key onCreate reads back with getParcelable.
         */
        fun launch(activity: Activity, data: LinkInfoResponse.Data) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BUNDLE_DATA, data)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Both request codes equal 1; onActivityResult picks which to check by SDK level, not by the
     * code value.
     */
    private val fileChooserRequestCode = 1
    private val legacyRequestCode = 1
    /**
     * Pending callback from the page's file input, set in onShowFileChooser and answered then
     * nulled in onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null


    /**
     * A file: URI string for the temp image the camera was told to write, used as the result when
     * the camera returns no data URI.
     */
    private var cameraPhotoPath: String? = null

    /**
     * Read only in the KitKat-and-older branch of onActivityResult.
     */
    private var cameraUri: Uri? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Parsed from the launch link; isHomeOrigin compares geolocation origins against its scheme,
     * host and port.
     */
    private var homeUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras nothing is configured and the WebView stays blank; with extras but no
        // BUNDLE_DATA entry, the !! throws.
        if (intent.extras != null) {
            val bundle: LinkInfoResponse.Data = intent.extras!!.getParcelable(BUNDLE_DATA)!!
            setupToolbar(findViewById(R.id.toolbar), bundle.header)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(WebViewFinishListener(this))
            findViewById<WebView>(R.id.webView).settings.loadsImagesAutomatically = true
            findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
            findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
            // Location requests still pass through ChromeClient.onGeolocationPermissionsShowPrompt
            // before the page gets a position.
            findViewById<WebView>(R.id.webView).settings.setGeolocationEnabled(true)
            findViewById<WebView>(R.id.webView).webViewClient = PageClient()
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
            findViewById<WebView>(R.id.webView).settings.displayZoomControls = false

            findViewById<WebView>(R.id.webView).webChromeClient = ChromeClient()
            // homeUri is set before loadUrl, so a location request from the first page is already
            // matched against it.
            homeUri = Uri.parse(bundle.link)
            findViewById<WebView>(R.id.webView).loadUrl(bundle.link)
        }
    }

    private inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            findViewById<ProgressBar>(R.id.progressBarWebView).visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Runs on every navigation, so the bar reappears for each new page until
            // onPageFinished hides it.
            findViewById<ProgressBar>(R.id.progressBarWebView).visibility = View.VISIBLE
        }

        /**
         * A failed load of the page itself, not of one of its images or scripts, hides the WebView
         * and shows the offline view, and nothing here restores it.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // A null request is treated as a main-frame error; only an explicit false skips the
            // offline view.
            if (request?.isForMainFrame == false) return
            findViewById<WebView>(R.id.webView).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_no_connection).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView101).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView102).visibility = View.VISIBLE
        }

        /**
         * A URL whose extension is on the download list is handed to DownloadManager; any other
         * page is loaded by the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // For a link ending in report.pdf the extension is pdf and the type application/pdf,
            // so the download branch runs; for a path like /home the extension is empty, the type
            // null, and the else branch loads it.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            val mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            if (mimetype != null) {
                val type = mimetype.lowercase(Locale.getDefault())
                val ext = extension.lowercase(Locale.getDefault())
                // The test is a substring match, so extensions such as docx or xlsx also match doc
                // and xls.
                if (type.contains("pdf") || listOf<String>("ppt", "doc", "rar","rtf", "exe", "apk", "jpeg", "png", "xls", "zip", "jpg").any {
                        ext.contains(it)
                    }
                ) {
                    Toast.makeText(this@WebViewActivity, "Sedang proses mengunduh...", Toast.LENGTH_SHORT).show()
                    val manager =
                        this@WebViewActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val uri = Uri.parse(url)
                    val request = DownloadManager.Request(uri)
                    val fileName = URLUtil.guessFileName(
                        url, null,
                        MimeTypeMap.getFileExtensionFromUrl(url)
                    )
                    val file = File(
                        Environment.getExternalStorageDirectory(),
                        fileName
                    )
                    request.apply {
                        setDescription("Downloading...")
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        // The file is saved under the guessed name in the public Downloads
                        // directory; DownloadManager runs the transfer and posts a notification
                        // when done.
                        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    }
                    manager.enqueue(request)
                    // The dialog opens as soon as the request is queued; its OK button cancels it
                    // through CancelClickListener.
                    val builder = AlertDialog.Builder(this@WebViewActivity)
                    builder.setTitle("Download")
                    builder.setMessage("Selamat unduh berhasil")
                    builder.setPositiveButton("OK", CancelClickListener.INSTANCE)
                    val dialog = builder.create()
                    dialog.show()
                    // Returning true keeps the WebView from navigating to the file link.
                    return true
                }
                // A known type outside the list, such as text/html, is left for the WebView to
                // load.
                return false
            } else {
                view.loadUrl(url)
                return false
            }
        }

    }

    /**
     * Handles the page's requests for location and for file picking.
     */
    private inner class ChromeClient() : WebChromeClient() {

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // The callback is taken as non-null; a null here would throw.
            val geoCallback = callback!!
            if (isHomeOrigin(origin)) {
                // Home origin is granted and retained, so the WebView does not prompt for it
                // again.
                geoCallback.invoke(origin, true, true)
                return
            }
            AlertDialog.Builder(this@WebViewActivity)
                .setTitle("Lokasi")
                .setMessage("$origin ingin mengakses lokasi Anda")
                .setPositiveButton("Izinkan") { _, _ -> geoCallback.invoke(origin, true, false) }
                .setNegativeButton("Tolak") { _, _ -> geoCallback.invoke(origin, false, false) }
                .setOnCancelListener { geoCallback.invoke(origin, false, false) }
                .show()
        }

        /**
         * Scheme, host and port must all be equal, and getPort gives -1 when none is written, so
         * an origin with an explicit :443 fails against a home link without a port, as does the
         * same host over http.
         */
        private fun isHomeOrigin(origin: String?): Boolean {
            val home = homeUri ?: return false
            val requested = origin?.let { Uri.parse(it) } ?: return false
            return requested.host != null &&
                requested.scheme.equals(home.scheme, ignoreCase = true) &&
                requested.host.equals(home.host, ignoreCase = true) &&
                requested.port == home.port
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            // A still-pending callback is answered with null before being replaced, so the earlier
            // input resolves as cancelled instead of waiting.
            if (this@WebViewActivity.filePathCallback != null) {
                if (this@WebViewActivity.filePathCallback != null) {
                    this@WebViewActivity.filePathCallback!!.onReceiveValue(null)
                }
            }

            this@WebViewActivity.filePathCallback = filePathCallback
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera is offered only when some app can handle the capture intent.
            if (takePictureIntent!!.resolveActivity(this@WebViewActivity.packageManager) != null) {

                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)
                } catch (ex: IOException) {
                    Log.e("aaaaaa", "Unable to create Image File", ex)
                }

                // If the image file could not be created the camera is dropped from the chooser.
                if (photoFile != null) {
                    // Kept with a file: prefix so onActivityResult can parse it straight into a
                    // Uri.
                    cameraPhotoPath = "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile)
                    )
                } else {
                    takePictureIntent = null
                }
            }

            // Picker for any openable file, whatever its type.
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"

            val intentArray: Array<Intent?>

            if (takePictureIntent != null) {
                intentArray = arrayOf(takePictureIntent)
            } else {
                intentArray = arrayOf(Intent())
            }

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            // The camera intent sits beside the file picker as an extra choice in the chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)


            startActivityForResult(
                chooserIntent,
                this@WebViewActivity.fileChooserRequestCode
            )
            // Returning true tells the WebView the chooser is handled and filePathCallback will be
            // answered later.
            return true

        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix becomes JPEG_, then the date and time digits, then an underscore;
        // createTempFile appends random digits and .jpg, so two captures in one second still get
        // distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // Failure to create the file here raises IOException, which onShowFileChooser catches.
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        val imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        return imageFile
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            // Other request codes, or a result with no pending callback, go to the base class.
            if (this.fileChooserRequestCode != requestCode || this.filePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture writes to EXTRA_OUTPUT and can return no data Intent, or one
                // without a data URI, so the saved cameraPhotoPath stands in as the picked file.
                if (data?.dataString == null) {
                    if (cameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(cameraPhotoPath))
                    }
                } else {
                    var dataString = data.dataString

                    // results holds at most one Uri, taken from dataString.
                    dataString?.let { results = arrayOf(Uri.parse(it)) }
                }
            }
            // A cancelled or failed pick sends null, meaning no file chosen, and the field is
            // cleared so the next chooser starts fresh.
            filePathCallback!!.onReceiveValue(results)
            this.filePathCallback = null

        } else if (sdk <= Build.VERSION_CODES.KITKAT) {
            // Runs only when uploadMessage is pending; otherwise the result goes to the base
            // class.
            if (requestCode == legacyRequestCode && uploadMessage != null) {
                var result: Uri? = null
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // With no data Intent, cameraUri is used as the picked file.
                        val dm: Uri? = if (data == null) cameraUri else data.data
                        result = dm
                    } catch (e: Exception) {
                        Toast.makeText(this@WebViewActivity, "activity :$e", Toast.LENGTH_LONG)
                            .show()
                    }
                }
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
                return
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stateless listener reused for the download dialog's OK button; INSTANCE refers back to the
     * object itself.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        val INSTANCE = CancelClickListener
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Cancelling dismisses the dialog; no cancel listener is set on it, so nothing else
            // follows.
            dialog!!.cancel()
        }
    }
}
