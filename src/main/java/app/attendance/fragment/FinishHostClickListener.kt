/*
 * On click, finishes the camera fragment's activity; throws if detached.
 */
package app.attendance.fragment

import android.view.View

class FinishHostClickListener(private val host: CameraInFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.activity!!.finish()
    }
}
