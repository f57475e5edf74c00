/*
 * Forwards a row tap to the adapter's click listener, then passes the tapped filteredData item to
 * its selection listener.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class SubstituteItemListener(private val adapter: SubstituteAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.itemClickListener?.onItemClick(view, position)
        adapter.selectionListener?.onSelected(adapter.filteredData!![position])
    }
}
