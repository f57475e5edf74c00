/*
 * Shows a notification's content page in a WebView. newInstance packs the notification and a type
 * into the arguments, and onViewCreated unpacks them, configures the WebView and loads the
 * notification's konten URL. The inner WebViewClient shows a progress bar while a page loads and
 * sends links outside the notification's site to an external viewer. It also swaps the WebView for
 * offline views when the main page fails. NavigationClickListener reads the public type to choose
 * between finishing the activity and popping the back stack.
 */
package app.attendance.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.NotificationResponse
import kotlinx.android.synthetic.main.fragment_notification_detail.*

class NotificationDetailFragment : BaseFragment() {

    // Filled from the arguments in onViewCreated; it stays null without arguments, and then
    // nothing is loaded.
    private var notification: NotificationResponse.Data? = null
    // Public so that NavigationClickListener can read it; Bundle.getInt gives 0 when the key is
    // missing.
    var type: Int = 0

    companion object {
        val TAG = NotificationDetailFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(response: NotificationResponse.Data, type: Int): NotificationDetailFragment {
            val fragment = NotificationDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("notification_detail", response)
            // Stored under the key "1", which onViewCreated must read back with the same key.
            bundle.putInt("1", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    inner class NotificationWebViewClient: WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBarWvNotification.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progressBarWvNotification.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        // Links leaving the company site are opened in an external app
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A link goes to an external app when it lacks the literal marker string or fails the
            // host check. Returning true keeps the WebView from loading it, and returning false
            // lets the WebView load it in place.
            if (!url.contains("examplecorp") || !isOnNotificationSite(Uri.parse(url))) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent, null)
                return true
            }
            return false
        }

        private fun isOnNotificationSite(uri: Uri): Boolean {
            // A missing scheme, host, konten or konten host each gives false, so such links are
            // opened externally.
            val scheme = uri.scheme ?: return false
            val host = uri.host ?: return false
            val siteHost = Uri.parse(notification?.konten ?: return false).host ?: return false
            if (!scheme.equals("https", true) && !scheme.equals("http", true)) {
                return false
            }
            // With a konten host of site.test, the hosts site.test, SITE.test and m.site.test
            // match. The host evilsite.test does not, because a suffix match needs the leading
            // dot.
            return host.equals(siteHost, true) || host.endsWith(".$siteHost", true)
        }

        /**
         * On an error of the page itself, not of one of its images or scripts, the page is swapped
         * for the offline views. Nothing shown here switches them back.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only a given request that is not for the main frame returns here; a null request
            // falls through and still swaps the views.
            if (request?.isForMainFrame == false) return
            wv_notification.visibility = View.GONE
            iv_no_connection.visibility = View.VISIBLE
            textView127.visibility = View.VISIBLE
            textView128.visibility = View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notification_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            notification = arguments!!.getParcelable("notification_detail")
            type = arguments!!.getInt("1")
        }
        setupToolbar(R.id.toolbar, getString(R.string.notification), true)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        // Without a notification the WebView stays unconfigured and empty.
        if (notification != null) {
            wv_notification.settings.loadsImagesAutomatically = true
            wv_notification.settings.javaScriptEnabled = true
            wv_notification.settings.domStorageEnabled = true
            wv_notification.settings.setSupportZoom(true)
            wv_notification.settings.setGeolocationEnabled(true)
            // The client is set before loadUrl, so the first load already gets the progress bar
            // and the link handling.
            wv_notification.webViewClient = NotificationWebViewClient()
            wv_notification.settings.builtInZoomControls = true
            wv_notification.settings.displayZoomControls = false
            wv_notification.loadUrl(notification!!.konten)
        }
    }
}
