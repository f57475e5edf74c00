package app.attendance.fragment

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Only logs the successful result, under LocationFragment's tag.
 */
object TaskResultLogger : OnSuccessListener<p.e.a.b.j.f> {
    override fun onSuccess(result: p.e.a.b.j.f) {
        Log.d(LocationFragment.TAG, result.toString())
    }
}
