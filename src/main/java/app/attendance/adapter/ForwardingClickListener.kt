/*
 * Passes each item click to the PermitLeaveSickAdapter's current listener, which must be non-null
 * when a click arrives.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

internal class ForwardingClickListener(val adapter: PermitLeaveSickAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.listener!!.onItemClick(view, position)
    }

}
