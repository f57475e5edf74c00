/*
 * Passes each tap on the row to the listener, with the holder's current adapter position. When no
 * listener is set, taps are ignored.
 */
package app.substitute.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemClickListener

class SubstituteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var listener: ItemClickListener? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        listener?.onItemClick(view!!, adapterPosition)
    }
}
