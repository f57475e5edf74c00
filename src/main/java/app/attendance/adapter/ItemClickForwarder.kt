/*
 * Passes every item click, view and position unchanged, to target's listener, which must be
 * non-null.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class ItemClickForwarder(val target : ApprovalAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        target.listener!!.onItemClick(view, position)
    }
}
