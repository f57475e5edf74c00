package app.attendance.fragment

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Debug-only success listener; it logs the response and changes no state.
 */
object LoggingSuccessListener : OnSuccessListener<p.e.a.b.j.f> {

    override fun onSuccess(p0: p.e.a.b.j.f?) {
        val response = p0 as p.e.a.b.j.f
        Log.d(CheckOutConfirmFragment.getTag(), response.toString())
    }

}
