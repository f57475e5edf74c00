/*
 * Shows the item behind a scanned code and lets the user take it. The scanned value arrives as the
 * "code_qr_code" extra, and QRCodeDetailPresenter loads its details. The presenter calls back
 * through the four QRCodeCallback methods, so mPresenter.view must be set before the first
 * request. The take button is shown only for a valid item and is wired to ScanQRSubmitListener. A
 * valid submission returns the server message to ScanQRCodeActivity as "request_success" and
 * closes this screen.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import app.ui.listeners.BaseActivity
import app.ui.listeners.ScanQRDetailFinishListener
import app.ui.listeners.ScanQRSubmitListener
import app.callback.QRCodeCallback
import app.attendance.presenter2.QRCodeDetailPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.DetailQRCodeResponse
import com.galvavan.pakuattendance.data.response.SubmitQRCodeResponse
import javax.inject.Inject

class ScanQRCodeDetailActivity : BaseActivity(),QRCodeCallback {

    @Inject lateinit var mPresenter : QRCodeDetailPresenter

    /**
     * This holds the scanned value. Without extras it keeps its initial value, no detail request
     * is made and the progress bar stays visible.
     */
    var code = ""

    override fun getLayoutId(): Int = R.layout.activity_scan_qr_code_detail

    companion object {
        /**
         * This must equal ScanQRCodeActivity's REQUEST_SCAN_DETAIL so that screen can forward the
         * result.
         */
        private const val REQUEST_SCAN_DETAIL = 8

        fun launch(activity: Activity, message: String) {
            val intent = Intent(activity, ScanQRCodeDetailActivity::class.java)
            intent.putExtra("code_qr_code", message)
            activity.startActivityForResult(intent,REQUEST_SCAN_DETAIL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ProgressBar>(R.id.progress_bar_scan_detail).visibility = View.VISIBLE

        // The view is set before getQRCodeDetail so the presenter has a target for its callbacks.
        mPresenter.view = this

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar,getString(R.string.scan_qr))
        toolbar.setNavigationOnClickListener(ScanQRDetailFinishListener(this))

        val extras = intent.extras

        if (extras != null) {
            // If extras exist but hold no "code_qr_code", the !! throws.
            code = extras.getString("code_qr_code")!!
            mPresenter.getQRCodeDetail(code)

        }

        findViewById<Button>(R.id.btn_take).setOnClickListener(
            ScanQRSubmitListener(this)
        )



    }

    override fun onQRCodeDetailLoaded(response: DetailQRCodeResponse?) {
        // Only valid == 1 counts as a loadable item. Any other value shows the server message and
        // hides the photo.
        if (response!!.valid == 1){

            val prefix = "Item yang akan di ambil adalah <b>"
            // A name of "Laptop" gives the prefix followed by <b>Laptop</b>, and HtmlCompat
            // renders the name in bold.
            val text = "$prefix${response.data!!.name}</b>"

            findViewById<TextView>(R.id.title_detail).text = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)

            findViewById<ImageView>(R.id.iv_photo_detail).let {
                Glide.with(this)
                    .asDrawable()
                    .load(response.data!!.photo!!)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_loading))
                    .into(it)
            }

            findViewById<Button>(R.id.btn_take).visibility = View.VISIBLE
        }
        else{
            findViewById<ImageView>(R.id.iv_photo_detail).visibility = View.GONE
            findViewById<TextView>(R.id.title_detail).text = response.message
        }
        // The progress bar is hidden in both branches once the answer arrives.
        findViewById<ProgressBar>(R.id.progress_bar_scan_detail).visibility = View.GONE
    }

    override fun onQRCodeDetailFailed(throwable: Throwable?) {
        findViewById<TextView>(R.id.title_detail).text = getString(R.string.re_open)
        findViewById<ProgressBar>(R.id.progress_bar_scan_detail).visibility = View.GONE
    }

    override fun onQRCodeSubmitted(response: SubmitQRCodeResponse?) {
        if(response!!.valid == 1){
            val toSetResult = Intent().apply {
                // This extra is read by ScanQRCodeActivity.onActivityResult.
                putExtra("request_success",response.message!!)
            }
            setResult(Activity.RESULT_OK,toSetResult)
            finish()
        }
        else{
            Snackbar.make(
                findViewById<androidx.constraintlayout.widget.ConstraintLayout>(
                    R.id.scan_qr_code_detail_layout),
                response.message!!,
                Snackbar.LENGTH_LONG
            ).show()

            // The take button becomes clickable again so the user can retry after the message.
            findViewById<Button>(R.id.btn_take).isClickable = true
        }
    }

    override fun onQRCodeSubmitFailed(throwable: Throwable?) {
        // A failed submit replaces the item title with an error text and re-enables the button.
        findViewById<TextView>(R.id.title_detail).text = getString(R.string.error_submit_data)
        findViewById<ProgressBar>(R.id.progress_bar_scan_detail).visibility = View.GONE
        findViewById<Button>(R.id.btn_take).isClickable = true
    }

}
