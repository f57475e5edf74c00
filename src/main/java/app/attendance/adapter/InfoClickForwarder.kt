/*
 * Passes each long press on an info row to the listener InfoAdapter holds at that moment.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemLongClickListener

class InfoClickForwarder(private val adapter: InfoAdapter) : ItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        adapter.listener!!.onItemLongClick(view, position)
    }
}
