/*
 * Shows approval requests in a RecyclerView, each row giving a name, a date and a request type.
 * Callers assign listModel and, if they want clicks, listener. onCreateViewHolder stores the
 * parent's context in mContext and inflates item_permit_approval. onBindViewHolder then uses that
 * context to turn the type code into a string resource.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ApprovalListResponse

class ApprovalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var listModel: List<ApprovalListResponse>
    lateinit var mContext: Context
    var listener: ItemClickListener? = null
    /**
     * listModel is lateinit, so it must be assigned before the RecyclerView first asks for a
     * count.
     */
    override fun getItemCount(): Int = if (listModel != null) listModel.size else 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val approval = this.listModel[i]
        // Row i reads element i of the i-th response's data list. A null data list throws here,
        // and a null entry leaves the name text empty.
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_name).text =
            approval.data!![i]?.name
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_date).text =
            approval.data[i]?.date
        // String?.equals returns false for a null receiver. A null or unlisted type therefore
        // matches none of the three checks and leaves the type text as the recycled view last had
        // it.
        if (approval.data[i]?.type.equals("permit")) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).text =
                mContext.getString(R.string.mohon_izin)
        }
        if (approval.data[i]?.type.equals("leave")) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).text =
                mContext.getString(R.string.mohon_cuti)
        }
        if (approval.data[i]?.type.equals("sick")) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).text =
                mContext.getString(R.string.mohon_sakit)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Stored here because a holder is always created before it is bound, and binding needs the
        // context for getString.
        mContext = viewGroup.context
        val view =
            LayoutInflater.from(this.mContext).inflate(R.layout.item_permit_approval, viewGroup, false)
        val holder = SubstituteViewHolder(view)
        // The holder's listener is an ItemClickForwarder built around this adapter.
        holder.listener = ItemClickForwarder(this)
        return holder
    }
}
