/*
 * Passes each item click to the listener that HomeMenuAdapter holds when the click happens.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class MenuClickForwarder(private val adapter: HomeMenuAdapter) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        adapter.listener!!.onItemClick(view, position)
    }
}
