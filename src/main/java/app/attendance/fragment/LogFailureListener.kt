/*
 * Logs any Play services task failure at debug level under the check-out confirmation fragment's
 * tag; a resolvable API exception is logged a second time.
 */
package app.attendance.fragment

import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

object LogFailureListener : OnFailureListener {

    override fun onFailure(exception: Exception) {
        Log.d(CheckOutConfirmFragment.getTag(), exception.toString())
        if (exception is ResolvableApiException) {
            Log.d(CheckOutConfirmFragment.getTag(), exception.toString())
        }
    }

}
