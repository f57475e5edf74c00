/*
 * Hands the tapped row's data to the adapter's callback, and does nothing while no callback is
 * set.
 */
package app.attendance.adapter

import android.view.View
import app.ui.callback.ItemClickListener

class SickDiseaseNameClickListener(private val adapter: SickDiseaseNameAdapter) : ItemClickListener {

    override fun onItemClick(v: View, position: Int) {
        if (adapter.listener != null) adapter.listener!!.onSelected(adapter.list!![position])
    }
}
