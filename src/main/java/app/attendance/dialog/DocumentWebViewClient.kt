/*
 * Reacts to WebView load errors in DocumentViewDialog by hiding its progress bar and showing a
 * short toast that describes the error.
 */
package app.attendance.dialog

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.resource.ViewIds

class DocumentWebViewClient(private val owner: DocumentViewDialog) : WebViewClient() {
    /**
     * This overload exists from API 23 and fires for subresources as well as for the main page, so
     * one failed asset also hides the bar.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A dialog already dismissed when the error arrives has no view left to update.
        val root = owner.view ?: return
        root.findViewById<ProgressBar>(ViewIds.pgb_webview).visibility = View.GONE
        // Built from the toString of WebResourceError, so a null error shows as "Oh no! null".
        val statusText = "Oh no! $error"
        val toast = android.widget.Toast.makeText(root.context, statusText, android.widget.Toast.LENGTH_SHORT)
        toast.show()
    }
}
