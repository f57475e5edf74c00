/*
 * Relays a row click to the adapter's clickListener, which is read at click time and must be set
 * by then.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

internal class NotificationClickForwarder(private val adapter: NotificationAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.clickListener!!.onItemClick(view, position)
    }
}
