/*
 * Passes a row tap to the service adapter's listener, which must be non-null whenever a row is
 * tapped.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

internal class VehicleServiceClickForwarder(private val adapter: VehicleServiceAdapter) :
    ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.listener!!.onItemClick(view, position)
    }

}
