/*
 * Reports a plain tap on the row to the listener's onItemLongClick, with the current adapter
 * position. When no listener is set, taps do nothing.
 */
package app.substitute.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemLongClickListener

class ClickableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var listener: ItemLongClickListener? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        listener?.onItemLongClick(view!!, adapterPosition)
    }
}
