/*
 * Turns a row click into onSelected with the entry at that position, only when itemListener is
 * set.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class LeaveTypeClickListener(val adapter: LeaveTypeAdapter) : ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        adapter.itemListener?.onSelected(adapter.items!!.get(position))
    }


}
