/*
 * Submits the scanned code from ScanQRCodeDetailActivity through the presenter's service. The
 * result and any error go to the presenter's callbacks.
 */
package app.ui.listeners

import android.view.View
import android.widget.ProgressBar
import app.resource.ViewIds
import app.attendance.presenter2.QrErrorCallback
import app.attendance.presenter2.SubmitQrCallback
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ScanQRSubmitListener(
        private val activity: ScanQRCodeDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disable button
        v.isClickable = false

        val progressBar = activity.findViewById<ProgressBar>(ViewIds.progress_bar_scan_detail)
        progressBar.visibility = View.VISIBLE // display progress bar

        val presenter = activity.mPresenter
        val code = activity.code
        // The call runs on the io scheduler, and results arrive on the main thread, so the
        // callbacks can touch views. This listener never re-enables the view, which blocks a
        // second submit.
        val disposable: Disposable = presenter.mService.submitQRCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitQrCallback(presenter), QrErrorCallback(presenter))
        // Adding the subscription to the presenter's composite lets the presenter dispose it along
        // with its other requests.
        presenter.compositeDisposable.add(disposable)
    }

}
