/*
 * Lists requests by date and status, colouring the status text according to its value. Callers
 * assign listModel and listener. onCreateViewHolder records the parent's context in mContext and
 * inflates item_leave_approval, and onBindViewHolder later uses mContext to resolve colours. Each
 * holder gets a ForwardingClickListener that looks up listener on this adapter when a click
 * arrives, so listener must be set before rows can be clicked.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse

class PermitLeaveSickAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var listModel: List<PermitLeaveSickListResponse>
    lateinit var mContext: Context
    var listener: ItemClickListener? = null

    /**
     * listModel must be assigned before the RecyclerView first asks for a count.
     */
    override fun getItemCount(): Int = if (listModel != null) listModel.size else 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val permit = this.listModel[i]
        // Row i uses the i-th entry of the i-th response's data list for both the date and the
        // status.
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_date).text =
            permit.data[i].date
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).text =
            permit.data[i].status
        // Only the five listed statuses set a colour; for example, "CANCEL" turns the text
        // R.color.red. Any other value keeps the colour the recycled view last had, so a new
        // status needs its own branch.
        when (permit.data[i].status) {
            "NEW" -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blue
                    )
                )
            }
            "DISAPPROVED" -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.redBlood
                    )
                )
            }
            "NEED APPROVAL" -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.yellowbg

                    )
                )
            }
            "LEAVE APPROVED" -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorAccent
                    )
                )
            }
            "CANCEL" -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.red
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Stored here because a holder is created before it is bound, and binding needs the
        // context for ContextCompat.getColor.
        mContext = viewGroup.context
        val view = LayoutInflater.from(
            this.mContext
        ).inflate(
            R.layout.item_leave_approval, viewGroup,
            false
        )
        val holder = SubstituteViewHolder(view)
        holder.listener = ForwardingClickListener(this)
        return holder
    }
}
