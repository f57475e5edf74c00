/*
 * Passes each item click to the listener that PermitListAdapter holds when the click happens.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class PermitClickForwarder(private val adapter: PermitListAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.listener!!.onItemClick(view, position)
    }
}
