/*
 * Lists tracking entries, each showing a last-check time and an address, from listModel, which
 * callers must assign before the list is shown.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TrackingUserResponse

class TrackingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context
    lateinit var listModel: List<TrackingUserResponse>
    override fun getItemCount(): Int = listModel.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val response = listModel[i]
        // Row i reads element i of the i-th response's data list, so each response needs at least
        // i + 1 entries or the indexing throws.
        holder.itemView.findViewById<TextView>(ViewIds.tv_date_tracking).text = response.data[i].lastCheck
        holder.itemView.findViewById<TextView>(ViewIds.tv_address_tracking).text = response.data[i].address
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Here mContext is used only for inflation; binding in this adapter needs no context.
        mContext = viewGroup.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tracking, viewGroup, false)
        return SubstituteViewHolder(view)
    }

}
