/*
 * Scans a barcode with the camera and hands its value to ScanQRCodeDetailActivity, then passes the
 * detail screen's success message back to the fragment that opened it. Each onResume calls
 * startScanning, which builds a new detector and CameraSource. It starts the camera once the
 * surface exists, or asks for camera permission first if it is missing. The first detection is
 * handled on the UI thread: the detector is released, the scan bar animation stops and the detail
 * screen opens. onPause releases the camera. The shared codeFound flag makes sure only one
 * detection is acted on.
 */
package com.galvavan.pakuattendance.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.main.data.permission.PermissionHelper
import app.core.main.ui.activity.BarAnimationListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.ScanQRFinishListener
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.galvavan.pakuattendance.R
import java.io.IOException

class ScanQRCodeActivity : BaseActivity() {
    /**
     * This runs after onCreate and again whenever the activity returns to the front. Because
     * onPause released the previous camera source, a fresh one is built every time.
     */
    override fun onResume() {
        super.onResume()
        findViewById<ProgressBar>(R.id.progress_bar_scan).visibility = View.GONE
        startScanning()
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_qr_code

    /**
     * startScanning replaces this on every call. onPause, the surface callbacks and the permission
     * result dereference it with !!, so they depend on startScanning having already run, and
     * onResume makes sure it has.
     */
    var cameraSource: CameraSource? = null
    /**
     * It is set on the detector's thread and only ever set to true in this class, so after the
     * first handled code every later detection is skipped.
     */
    private var codeFound = false

    companion object {
        /**
         * Request code 8 has to equal the REQUEST_SCAN_DETAIL that ScanQRCodeDetailActivity.launch
         * uses, or onActivityResult will not recognise the detail screen's reply.
         */
        private const val REQUEST_CAMERA_PERMISSION: Int = 3
        private const val REQUEST_SCAN_DETAIL = 8
        private const val REQUEST_SCAN_QR_CODE = 7

        /**
         * startActivityFromFragment sends the result for request 7 to the fragment. activity is
         * only used as the Context for the Intent.
         */
        fun launch(activity: Activity,fragmentAct : FragmentActivity,fragment: Fragment) {
            fragmentAct.startActivityFromFragment(
                fragment,
                Intent(
                    activity,
                    ScanQRCodeActivity::class.java
                ),
                REQUEST_SCAN_QR_CODE
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 8 is handled. Any other result, such as the user backing out
        // of the detail screen, leaves this screen open, and onResume starts scanning again.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SCAN_DETAIL -> {
                    //send data from detail activity to parent
                    val toSetResult = Intent().apply {
                        // This relies on the detail screen always attaching an intent with
                        // RESULT_OK. Its "request_success" message is passed on to the caller
                        // under "send_data".
                        putExtra("send_data", data!!.getStringExtra("request_success"))
                    }
                    setResult(Activity.RESULT_OK, toSetResult)
                    finish()
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar,getString(R.string.scan_qr))
        toolbar.setNavigationOnClickListener(ScanQRFinishListener(this))
    }

    override fun onPause() {
        super.onPause()
        val bar = findViewById<View>(R.id.bar)
        bar.clearAnimation()

        // The camera is released here, not in surfaceDestroyed, which only stops it.
        cameraSource!!.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionHelper = PermissionHelper.instance

        when (requestCode) {
            // If permission is refused, the screen shows a short toast and closes.
            REQUEST_CAMERA_PERMISSION -> if (permissionHelper.isGranted(grantResults)) {
                startScanning()
                // The surface was made before the camera was allowed, so the new source starts on
                // it here.
                cameraSource!!.start(findViewById<SurfaceView>(R.id.surface_view).holder)
            }
            else{
                val message = "izinkan jika ingin menggunakan scan QR Code"
                val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
                toast.show()
                finish()
            }
        }
    }

    fun startScanning(){
        // ALL_FORMATS means any barcode type triggers a detection, not only QR codes.
        val barcodeDetector: BarcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        val surfaceView: SurfaceView = findViewById<View>(R.id.surface_view) as SurfaceView
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(p0: SurfaceHolder) {
                try {
                    // Without permission, the code asks for it and returns without starting the
                    // camera; onRequestPermissionsResult starts it once permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            this@ScanQRCodeActivity,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        PermissionHelper.instance.requestPermissions(
                            this@ScanQRCodeActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                        return

                    } else {
                        val surfaceView: SurfaceView =
                            findViewById<View>(R.id.surface_view) as SurfaceView
                        cameraSource!!.start(surfaceView.holder)
                    }
                } catch (ioe: IOException) {
                    // If start fails with an IOException, the error is only printed and the screen
                    // stays up with no camera preview.
                    ioe.printStackTrace()
                }
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
            }


            override fun surfaceDestroyed(p0: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // This runs on the detector's worker thread, which is why the UI work below is posted
            // to a view.
            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                val barcodes: SparseArray<Barcode> = detections!!.detectedItems
                //Check if any barcode was detected
                // Only the first frame with a code is handled; frames that come before the
                // detector is released are ignored.
                if(barcodes.size() != 0 && !codeFound){
                    codeFound = true

                    //Handle the result on the UI thread
                    findViewById<ProgressBar>(R.id.progress_bar_scan).post {
                        run {
                            findViewById<ProgressBar>(R.id.progress_bar_scan).visibility = View.VISIBLE
                            // Releasing the detector stops it from processing any more frames
                            // while the detail screen opens.
                            barcodeDetector.release()
                            val bar = findViewById<View>(R.id.bar)
                            bar.clearAnimation()

                            // Only the first code in this frame's array is used. Its displayValue
                            // is sent to the detail screen as the scanned code.
                            ScanQRCodeDetailActivity.launch(this@ScanQRCodeActivity,barcodes.valueAt(0).displayValue)
                        }
                    }
                }
            }
        })

        val myanimation: Animation = AnimationUtils.loadAnimation(this, R.anim.bar_anim)
        // The bar animation starts last. It is cleared both on a detection and in onPause.
        myanimation.setAnimationListener(BarAnimationListener())
        val bar = findViewById<View>(R.id.bar)
        bar.visibility = View.VISIBLE
        findViewById<View>(R.id.bar).startAnimation(myanimation)
    }

}
