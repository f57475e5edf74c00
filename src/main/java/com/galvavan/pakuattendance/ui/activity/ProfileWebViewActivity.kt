/*
 * Shows one of two server pages inside a WebView, chosen by the integer "status" extra that launch
 * puts on the intent. onCreate uses status to pick both the toolbar title and the URL, and both
 * URLs carry the stored user id. It then configures the WebView and loads that URL. The inner
 * PageWebViewClient shows the progress bar while a page loads, and on a load error it swaps the
 * WebView for the no-connection image and two text views.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.storage.prefs.SaveSharedPreferences
import app.ui.listeners.BaseActivity
import app.ui.listeners.ProfileWebViewFinishListener
import com.galvavan.pakuattendance.R
import javax.inject.Inject

class ProfileWebViewActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_web_view
    }

    @Inject lateinit var mPreferences: SaveSharedPreferences

    companion object {
        /**
         * The extra is read back in onCreate under the same "status" key, so callers should pass 1
         * or 2 here.
         */
        fun launch(activity: Activity, status:Int){
            val intent = Intent(activity, ProfileWebViewActivity::class.java)
            intent.putExtra("status", status)
            activity.startActivity(intent)
        }
    }


    /**
     * It is an inner class so its callbacks can call the activity's findViewById directly.
     */
    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            findViewById<ProgressBar>(R.id.progressBarWebView).visibility = View.GONE;
            super.onPageFinished(view, url);
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The bar shown here is hidden again in onPageFinished.
            findViewById<ProgressBar>(R.id.progressBarWebView).visibility = View.VISIBLE;
        }

        /**
         * Android calls this for failed subresource requests as well as the main page, so any
         * failing request on the page hides the whole WebView and shows the error views. Nothing
         * in this class switches them back.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            findViewById<WebView>(R.id.webView).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_no_connection).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView101).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView102).visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning the default result lets every link load inside this same WebView instead
            // of being handed to another app.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //get data from launcher
        val status = intent.getIntExtra("status",0)
        var url = ""

        if (status==1){
            setupToolbar(findViewById<Toolbar>(R.id.toolbar),getString(R.string.id_card))
            // For user id 42, this gives ...ecard/staffs?emp_id=42&key=demo.
            url = "https://hris.example/hris/index.php/ecard/staffs?emp_id=${mPreferences.getUserId()}&key=demo"
        }

        if (status==2){
            setupToolbar(findViewById<Toolbar>(R.id.toolbar),getString(R.string.personal_statistic))
            url = "https://hris.example/hris/index.php/mobiledashboard/?u_id=${mPreferences.getUserId()}"
        }

        // The toolbar's navigation icon is handled by ProfileWebViewFinishListener, which receives
        // this activity.
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener(ProfileWebViewFinishListener(this))
        findViewById<WebView>(R.id.webView).settings.loadsImagesAutomatically = true
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).settings.setGeolocationEnabled(true)
        // The client is installed before loadUrl, so the progress bar and the error views also
        // cover the very first load.
        findViewById<WebView>(R.id.webView).webViewClient = PageWebViewClient()
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
        // Built-in zoom turns on pinch gestures, and turning displayZoomControls off hides the
        // on-screen zoom buttons.
        findViewById<WebView>(R.id.webView).settings.displayZoomControls = false
        findViewById<WebView>(R.id.webView).loadUrl(url)

    }




}
