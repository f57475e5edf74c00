/*
 * Copies WebView loading progress onto the dialog's progress bar and hides the bar once loading
 * reaches 100.
 */
package app.attendance.dialog

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.resource.ViewIds

class DocumentChromeClient(private val owner: DocumentViewDialog) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Looked up on every call; once the dialog's view is gone the lookup yields null and the
        // update is skipped.
        val progressBar=
            owner.view?.findViewById<ProgressBar>(ViewIds.pgb_webview)
        progressBar?.apply {
            // DocumentViewDialog sets max to 100, so a progress of 40 fills 40% of the secondary
            // track.
            secondaryProgress = newProgress
            if (newProgress == 100) {
                visibility = View.GONE
            }
        }
    }
}
