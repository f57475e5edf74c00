/*
 * Relays each row click, view and position unchanged, to the adapter's itemListener when set.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class SumAttendClickListener(val adapter: SumAttendAdapter) : ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        adapter.itemListener?.onItemClick(view, position)
    }
}
