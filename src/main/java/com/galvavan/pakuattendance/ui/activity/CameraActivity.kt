/*
 * Hosts a single camera fragment, chosen by a numeric type that arrives in the launching Intent.
 * start puts the type, the attendance uid and the check-in time into extras. It then launches the
 * activity directly, or for a result through the given FragmentActivity on behalf of a fragment.
 * onCreate reads the extras back and places CameraInFragment for type 2, or CameraOutFragment with
 * the check-in time and uid for type 4, into container_fragment.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.listeners.BaseActivity
import app.attendance.fragment.CameraInFragment
import app.attendance.fragment.CameraOutFragment
import com.galvavan.pakuattendance.R

class CameraActivity : BaseActivity() {
    private var cameraType: Int = 0
    private var timeCheckin: String? = null
    /**
     * Stays -1 unless the Intent carries a positive uid.
     */
    private var attendanceUid: Long = (-1).toLong()

    companion object {
        val TAG = CameraActivity::class.java.simpleName
        fun start(activity: Activity,
                  type: Int,
                  mTimeCheckin: String,
                  attendanceUid: Long?,
                  forResult: Boolean,
                  fragmentAct: FragmentActivity,
                  fragment: Fragment?,
                  requestCode: Int?) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("type_camera", type)
            intent.putExtra("uid_attendance", attendanceUid)
            intent.putExtra("time_checkin", mTimeCheckin)
            // When forResult is true, both fragment and requestCode must be non-null, because the
            // `!!` operators throw on null.
            if (forResult) {
                fragmentAct.startActivityFromFragment(fragment!!, intent, requestCode!!)
            } else
                activity.startActivity(intent)

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            cameraType = extras.getInt("type_camera")
            timeCheckin = extras.getString(
                "time_checkin")
            // getLong returns 0 for a missing key, so only a positive extra replaces the -1
            // default.
            if (extras.getLong("uid_attendance") > 0) {
                attendanceUid = extras.getLong("uid_attendance")
            }
        }

        // Any other type value leaves the container empty.
        when (cameraType) {
            2 -> {
                replaceFragment(
                    R.id.container_fragment,CameraInFragment.newInstance(),
                    CameraInFragment.getTag())
            }
            4 -> {
                replaceFragment(
                    R.id.container_fragment,
                    CameraOutFragment.newInstance(timeCheckin, attendanceUid),
                    CameraOutFragment.getTag())
            }
        }
    }
}
