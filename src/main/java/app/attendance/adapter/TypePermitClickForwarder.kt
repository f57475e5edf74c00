/*
 * Turns a row tap into onSelected on the tapped entry. list must be non-null, and with no listener
 * nothing happens.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

internal class TypePermitClickForwarder(private val adapter: TypePermitAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.listener?.onSelected(adapter.list!![position])
    }

}
