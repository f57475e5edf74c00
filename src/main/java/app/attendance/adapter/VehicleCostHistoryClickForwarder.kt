/*
 * Passes a row tap straight to the history adapter's clickListener, which must be set before any
 * tap.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

internal class VehicleCostHistoryClickForwarder(private val adapter: VehicleCostHistoryAdapter) :
    ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.clickListener!!.onItemClick(view, position)
    }

}
