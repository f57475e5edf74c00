/*
 * Camera screen for the checkout photo. It binds the camera view to the view lifecycle, draws two
 * watermark lines and the user's round avatar over the preview, and hands capture, picture and
 * back events to listener classes that receive this fragment. onCreate needs mPresenter already
 * set, reads the check-in time and attendance id written by newInstance, and starts the office
 * location request. openResultPage passes the captured image, office list and file size, plus the
 * stored check-in time and pendingFlag, to the checkout confirmation screen.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import app.callback.CameraOutView
import app.attendance.presenter2.CoordinateCallback
import app.attendance.presenter2.CameraOutPresenter
import app.cache.ImageSizeSelector
import app.storage.prefs.SaveSharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import kotlinx.android.synthetic.main.fragment_camera_in.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CameraOutFragment : BaseFragment(), CameraOutView {

    /**
     * Never assigned in this class, so it must be set before onCreate; reading an unset lateinit
     * throws.
     */
    lateinit var mPresenter: CameraOutPresenter
    lateinit var officeList: MutableList<CoordinatOfficeResponse>
    var extraText: String? = null
    lateinit var mPreferences: SaveSharedPreferences
    private var checkInTime: String? = null
    var progressDialog: ProgressDialog? = null
    var pendingFlag = false
    /**
     * Stays -1 unless the arguments carry a positive uid_attendance.
     */
    var attendanceUid: Long = -1

    companion object Factory {
        /**
         * Packs both values into the arguments Bundle under the keys that onCreate reads back.
         */
        fun newInstance(timeCheckin: String?, attendanceUid: Long): CameraOutFragment {
            val dialogFragment =
                CameraOutFragment()
            val bundle = Bundle()
            bundle.putString("time_checkin", timeCheckin)
            bundle.putLong("uid_attendance", attendanceUid)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        val TAG = CameraOutFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding to viewLifecycleOwner rather than the fragment ties the camera to the view,
        // which can be destroyed while the fragment lives on.
        camerakit_in.setLifecycleOwner(this.viewLifecycleOwner)
        val albumCache =
            ImageSizeSelector.createSelector(3, 4, 1500)
        camerakit_in.setPictureSize(albumCache)
        camerakit_in.setSnapshotMaxWidth(1000)
        camerakit_in.setSnapshotMaxHeight(1000)
        camerakit_in.addCameraListener(PictureCallback(this))
        btn_capture.setOnClickListener(CameraOutCaptureClickListener(this))

        //toolbar setup
        setupToolbar(R.id.toolbar, "Ambil Gambar Checkout", true)
        toolbar.setNavigationOnClickListener(ToolbarBackListener(this))

        // Throws NullPointerException when no user data or no photo URL is stored.
        val url = mPreferences.getUserData()?.url!!

        //setup user image
        Glide.with(App.applicationContext())
            .load(url)
            .apply(
                RequestOptions.placeholderOf(R.drawable.ic_logo)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_loading)
            )
            .into(iv_camera_profile)

        val currentApiVersion = Build.VERSION.SDK_INT
        //clock format
        tv_clock_camera.format12Hour = "kk:mm"
        // Both patterns are the same, so the clock reads alike whether the device uses 12- or
        // 24-hour time.
        tv_clock_camera.format24Hour = "kk:mm"

        //watermark 1
        val now = Date()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))
        val fulldate = df.format(now)

        val c = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val date = c.time
        // The zone label comes from this formatter's default zone, not from the GMT calendar,
        // because the Date being formatted is only an instant.
        val tz = SimpleDateFormat("z", Locale.getDefault()).format(date)

        // Yields "@<yyyy-MM-dd HH:mm:ss> | <zone>".
        val result = "@$fulldate | $tz"
        tv_watermark1.text = result

        //watermark 2
        val packageManager = App.applicationContext().packageManager
        val versionName = try {
            packageManager.getPackageInfo(
                App.applicationContext().packageName,
                0
            ).versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
            ""
        }

        // Builds "A-<version> | <device model>"; if the version lookup failed this reads "A- |
        // <model>".
        val result2 = "A-$versionName | ${
            try {
                Build.MODEL
            } catch (e: java.lang.Exception) {
                ""
            }
        }"
        tv_watermark2.text = result2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps a dialog shown by this screen from outliving its view.
        progressDialog?.dismiss()
    }

    override fun getLayoutResId() = R.layout.fragment_camera_in

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.view = this
        lastClickTime = 0
        officeList = mutableListOf()
        // Without arguments the fields keep their defaults and no office request is made.
        arguments?.let {
            checkInTime = it.getString("time_checkin")
            // getLong returns 0 for a missing key, so an absent id also leaves attendanceUid at
            // -1.
            if (it.getLong("uid_attendance") > 0) {
                attendanceUid = it.getLong("uid_attendance")
            }
            // The subscription goes into the presenter's disposables so the presenter can dispose
            // it; the result arrives through CoordinateCallback.
            mPresenter.disposables.add(
                mPresenter.repository!!.requestOfficeLocation(
                    CoordinateCallback(
                        mPresenter
                    )
                )
            )
        }
    }

    /**
     * Replaces the container with the confirmation screen, passing checkInTime from the arguments
     * and the current pendingFlag.
     */
    fun openResultPage(imagePath: String?, listOffice: MutableList<CoordinatOfficeResponse>, fileSize: Long){
        replaceFragment(false, R.id.container_fragment,
            CheckOutConfirmFragment.newInstance(imagePath, listOffice,
                checkInTime, fileSize, pendingFlag), CheckOutConfirmFragment.getTag())
    }


}
