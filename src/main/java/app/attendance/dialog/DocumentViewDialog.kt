/*
 * Shows a remote document by embedding the Google Docs viewer in a WebView. newInstance puts the
 * address in the arguments under "type_file". onViewCreated reads it, resets the progress bar and
 * wraps the encoded address in an iframe page. It then loads that page with DocumentChromeClient
 * and DocumentWebViewClient attached. Both helpers look up the dialog's view again to advance or
 * hide the same progress bar, so they act only while that view exists.
 */
package app.attendance.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import java.net.URLEncoder

class DocumentViewDialog() : DialogFragmentBase() {
    private var url = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_documentpreview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // getString returns null for a missing key, and the cast to String then throws.
            url = it.getString("type_file") as String
        }
        val progressBar =
            requireView().findViewById<ProgressBar>(ViewIds.pgb_webview)
        // Reset each time the view is created. A max of 100 matches WebView's percentage progress,
        // which DocumentChromeClient copies in.
        progressBar.visibility = android.view.View.VISIBLE
        progressBar.progress = 0
        progressBar.isIndeterminate = false
        progressBar.max = 100

        // Encoding lets the address sit inside the viewer's query string; for example "a b/c"
        // becomes "a+b%2Fc".
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        val html =
            "<iframe src='https://docs.google.com/gview?embedded=true&url=$encodedUrl' width='100%' height='100%' style='border: none;'></iframe>"
        val webView =
            requireView().findViewById<WebView>(ViewIds.wv_content) as WebView
        webView.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.pluginState = WebSettings.PluginState.ON
            settings.allowFileAccess = true
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = true
            // A hardware layer is used on API 19 and above, and a software layer below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            }
            webChromeClient = DocumentChromeClient(this@DocumentViewDialog)
            webViewClient = DocumentWebViewClient(this@DocumentViewDialog)
        }
        // With a null base URL, the page is loaded as about:blank content, and the iframe then
        // fetches the viewer.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Requests a garbage collection before the normal dismiss handling; the runtime may ignore
        // the request.
        Runtime.getRuntime().gc()
        super.onDismiss(dialogInterface)
    }

    companion object Factory {
        /**
         * The address is stored under the same "type_file" key that onViewCreated reads.
         */
        fun newInstance(urlmore: String) =
            DocumentViewDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        "type_file", urlmore
                    )
                }
            }
    }

    init {
        this.fullScreen = true
        this.centered = true
        this.sizeMode = 1
    }
}
