/*
 * Sends a delete-icon tap to the adapter's activity with the row position fixed at bind time.
 */
package app.attendance.adapter

import android.view.View

class DeleteClickListener(val adapter: DetailVehicleCostAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.activity.removeDetail(position)
    }
}
