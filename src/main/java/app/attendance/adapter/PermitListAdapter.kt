/*
 * Lists entries whose rows show a type, a date and a status, with the status text colored by its
 * value. Each holder gets a PermitClickForwarder when it is created, so clicks reach whatever
 * listener is set at the moment they happen.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse

class PermitListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listModel: List<PermitLeaveSickListResponse>
    lateinit var mContext: Context

    /**
     * Must be non-null by the time a row is clicked, since PermitClickForwarder dereferences it
     * with !!.
     */
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return if (listModel != null) listModel.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder as SubstituteViewHolder
        // The shown fields come from data.data[position], the element at the row's own position
        // inside its entry, so position 3 reads listModel[3].data[3].
        val data = listModel[position]
        view.itemView.findViewById<TextView>(ViewIds.tv_approval_name)
            .setText(data.data[position].type)
        view.itemView.findViewById<TextView>(ViewIds.tv_approval_date)
            .setText(data.data[position].date)
        view.itemView.findViewById<TextView>(ViewIds.tv_approval_type)
            .setText(data.data[position].status)

        // Only the five listed status strings change the color, compared exactly and
        // case-sensitively; any other status keeps the color the recycled TextView already had.
        when (data.data[position].status) {
            "NEW" -> {
                view.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            }
            "APPROVED" -> {
                view.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            }
            "CANCEL" -> {
                view.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(ContextCompat.getColor(mContext, R.color.red))
            }
            "DISAPPROVE" -> {
                view.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(ContextCompat.getColor(mContext, R.color.redBlood))
            }
            "ACKNOWLEDGE" -> {
                view.itemView.findViewById<TextView>(ViewIds.tv_approval_type).setTextColor(ContextCompat.getColor(mContext, R.color.darkGray))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the color lookups in onBindViewHolder, which RecyclerView calls only after
        // creating a holder.
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_permit_approval, parent, false)
        val holder =  SubstituteViewHolder(view)
        holder.listener = PermitClickForwarder(this)
        return holder
    }
}
