/*
 * Check-in camera screen. On create it registers itself as the shift presenter's view and requests
 * office locations, keeping the subscription in the presenter's disposables, which onDestroy
 * disposes. When the view exists it configures the camera and the capture button, sets a toolbar
 * whose back arrow finishes the host, loads the user's photo as a circle, and writes two watermark
 * lines with the current time and zone and the app version and device model. presenter and
 * preferences are lateinit and are filled by the injection in BaseFragment.onCreate before this
 * class reads them.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import app.attendance.presenter2.CoordinatOfficeCallback
import app.attendance.presenter2.ShiftPresenter
import app.cache.ImageSizeSelector
import app.callback.CameraInView
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.LoginResponse
import com.galvavan.pakuattendance.data.response.ShiftResponse
import com.otaliastudios.cameraview.CameraView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CameraInFragment : BaseFragment(), CameraInView {

    companion object {
        val TAG = CameraInFragment::class.java.simpleName

        fun newInstance(): CameraInFragment = CameraInFragment()

        fun getTag() = TAG
    }

    lateinit var presenter: ShiftPresenter
    lateinit var preferences: SaveSharedPreferences

    /**
     * Both lists are set to empty lists in onCreate and are null before that.
     */
    var offices: MutableList<CoordinatOfficeResponse>? = null
    var shifts: MutableList<ShiftResponse>? = null
    var selectedOfficeName: String? = null
    var selectedShiftName: String? = null
    var progressDialog: ProgressDialog? = null



    override fun onDestroy() {
        super.onDestroy()
        // The check keeps dispose from running twice on a composite that is already disposed.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.dispose()
            presenter.disposables.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the camera to the view's lifecycle makes it open and close with the view rather
        // than with the fragment.
        requireView().findViewById<CameraView>(ViewIds.camerakit_in).setLifecycleOwner(viewLifecycleOwner)

        val sizeSelector = ImageSizeSelector.createSelector(3, 4, 1500)
        requireView().findViewById<CameraView>(ViewIds.camerakit_in).setPictureSize(sizeSelector)
        // The CameraView library scales snapshots down to fit within 1000 px on each side.
        requireView().findViewById<CameraView>(ViewIds.camerakit_in).setSnapshotMaxWidth(1000)
        requireView().findViewById<CameraView>(ViewIds.camerakit_in).setSnapshotMaxHeight(1000)
        requireView().findViewById<CameraView>(ViewIds.camerakit_in).addCameraListener(PhotoCaptureCallback(this))
        requireView().findViewById<FloatingActionButton>(ViewIds.btn_capture).setOnClickListener(CameraInCaptureClickListener(this))

        setupToolbar(R.id.toolbar, "Ambil Gambar Checkin",true)

        requireView().findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            FinishHostClickListener(this))

        // Throws if there is no stored user data or if its url is null.
        val photoUrl = preferences.getUserData()?.url!!

        // The logo shows while loading and the loading drawable on failure; DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        val options = RequestOptions.placeholderOf(R.drawable.ic_logo)
            .transform(CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_loading)

        // Glide is given the application context, so this load follows the application's lifecycle
        // rather than the fragment's.
        Glide
            .with(App.instance)
            .asDrawable()
            .load(photoUrl)
            .apply(options)
            .into(requireView().findViewById<ImageView>(ViewIds.iv_camera_profile))

        val version_code = Build.VERSION.SDK_INT

       // Both the 12-hour and 24-hour modes get the same pattern, so the clock looks the same
       // whatever the device's setting.
       requireView().findViewById<TextClock>(ViewIds.tv_clock_camera).setFormat12Hour("kk:mm")
          requireView().findViewById<TextClock>(ViewIds.tv_clock_camera).setFormat24Hour("kk:mm")

        val tv: TextView = requireView().findViewById<TextView>(ViewIds.tv_watermark1)
        val now = Date()
        val formatter1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))
        val t1 = formatter1.format(now)
        // tz.time is only the current instant. formatter2 uses the device's default time zone, so
        // t2 is that zone's short name, not GMT.
        val tz = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val local = tz.time
        val formatter2: DateFormat = SimpleDateFormat("z", Locale.getDefault())
        val t2 = formatter2.format(local)
        // The first watermark reads "@" followed by the timestamp, a bar and the zone name.
        tv.text = "@$t1 | $t2"

        val tv_watermark2 = requireView().findViewById<TextView>(ViewIds.tv_watermark2)
        val packageManager: PackageManager = App.instance.packageManager
        val versionName: String
        // If the lookup fails, the exception is logged and the version part of the watermark is
        // left blank.
        versionName = try {
            packageManager.getPackageInfo(App.instance.packageName, 0).versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
            ""
        }
        var device_model = ""
        try {
            device_model = Build.MODEL
        } catch (ex: Exception) { }

        // The second watermark reads "A-" followed by the version name, a bar and the device
        // model.
        tv_watermark2.text = "A-" + versionName + " | " + device_model
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed with the view so it does not stay on screen after the view is
        // gone.
        if (progressDialog != null) if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so the presenter has already been injected.
        presenter.view = this

        lastClickTime = 0

        shifts = ArrayList()
        offices = ArrayList()

        presenter.run {
            // The disposable is added to the presenter's composite so that onDestroy can cancel
            // the request.
            this.repository.requestOfficeLocation(CoordinatOfficeCallback(this)).let {
                this.disposables.add(it)
            }
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_camera_in

}
