/*
 * Lists info entries whose text is HTML, rendering it into a TextView, and routes long presses on
 * rows through InfoClickForwarder to listener.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resource.ViewIds
import app.substitute.ui.holder.ClickableViewHolder
import app.ui.callback.ItemLongClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LinkInfoResponse

class InfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listModel: List<LinkInfoResponse>
    private lateinit var mContext: Context
    /**
     * Read only when a long press arrives; the forwarder dereferences it with !!, so it must be
     * set by then.
     */
    var listener: ItemLongClickListener? = null

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder as ClickableViewHolder
        // Takes the element at the same position inside this entry's data list, so position 1
        // shows listModel[1].data[1].text.
        val data = listModel[position].data[position].text
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        view.itemView.findViewById<TextView>(ViewIds.tv_rv_info).text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_info, parent, false)
        val holder =  ClickableViewHolder(view)
        holder.listener = InfoClickForwarder(this)
        return holder
    }
}
