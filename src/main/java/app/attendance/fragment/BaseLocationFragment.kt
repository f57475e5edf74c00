/*
 * Base for fragments that use location. It starts and stops fused location updates for a request
 * and callback the caller supplies. It finishes the host activity with a photo result. It also
 * warns with a dialog the user must answer when both the network and GPS providers are off. The
 * class keeps no state of its own, and stopping updates must be given the same callback instance
 * that was used to start them.
 */
package app.attendance.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import app.util.AlertDialogs
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import java.io.File

abstract class BaseLocationFragment : BaseFragment() {
    /**
     * The lint check is suppressed, so the caller must already hold location permission, or the
     * platform throws a SecurityException; passing null as the looper delivers callbacks on the
     * calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        fusedLocationClient: FusedLocationProviderClient, mLocationRequest: LocationRequest, mLocationCallback: LocationCallback
    ) {
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    fun finishWithPhotoResult(resultCode: Int?, mPhotoPath: String) {
        val intent = Intent()
        // Stays the result when resultCode is null or matches neither case below, so the photo is
        // kept, and in every case the intent sent back is empty.
        var result = Activity.RESULT_CANCELED
        // for these codes the stored photo is deleted and the result reported as OK
        when (resultCode) {
            4, 2 -> {
                val file = File(mPhotoPath)
                // Only the file name reaches deleteFile, so a path ending in photo.jpg removes
                // photo.jpg from the app's private files directory, whatever directory the path
                // names.
                App.instance.deleteFile(file.name)
                result = Activity.RESULT_OK
            }
        }
        activity?.setResult(result, intent)
        activity?.finish()
    }

    // stops the location updates delivered to the callback
    fun registerLocationListener(
        fusedLocationClient: FusedLocationProviderClient, mLocationCallback: LocationCallback
    ) {
        fusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    fun checkLocationEnabled() {
        val manager =
            context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The dialog appears only when both providers are off; either one being enabled skips it.
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !manager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            if (!activity!!.isFinishing) {
                val alert: AlertDialog.Builder = AlertDialogs.alert(
                    requireActivity(), "To Improve your location please enable GPS",
                    "Location Failed"
                ) {
                    setPositiveButton(
                        android.R.string.yes,
                        LocationDialogListener(
                            0,
                            this@BaseLocationFragment
                        )
                    )
                    setNegativeButton(
                        android.R.string.no,
                        LocationDialogListener(
                            1,
                            this@BaseLocationFragment
                        )
                    )
                }
                val dialog = alert.show()
                // The buttons are looked up after show() because the dialog creates them then;
                // before that, getButton returns null.
                val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                positiveButton.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimaryDark))
                negativeButton.setTextColor(ContextCompat.getColor(context!!, R.color.darkGray))
                // Made non-cancelable, so back or an outside tap cannot dismiss it and the user
                // must pick one of the two buttons.
                dialog.setCancelable(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
