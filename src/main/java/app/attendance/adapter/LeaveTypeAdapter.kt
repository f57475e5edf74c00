/*
 * Shows leave types as list rows, each labelled with the type's name, a dash and its quantity
 * followed by "Hari" for a "day" period or "Bulan" for a "month" period. Rows come from
 * item_spinner_rv wrapped in a SubstituteViewHolder. Each holder gets a LeaveTypeClickListener,
 * which reports the tapped entry through itemListener.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.AnotherLeaveTypeCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.AnotherLeaveTypeResponse

class LeaveTypeAdapter(
    var context: Context,
    list: List<AnotherLeaveTypeResponse.Data>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemListener : AnotherLeaveTypeCallback? = null
    var items: List<AnotherLeaveTypeResponse.Data>? = list

    override fun getItemCount(): Int {
        // A null items list counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as SubstituteViewHolder
        val datas = items!![position]

        when {
            // Only "day" and "month" periods set the text. For any other period the row's label is
            // left as it was. For example, name "Annual", quantity 12 and period "day" give
            // "Annual - 12 Hari".
            datas.periodOLeave == "day" -> {
                val qtyDayViewString = "${datas.nameMasterOLeave} - ${datas.qtyDayOLeave} Hari"
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_name).text = qtyDayViewString
            }
            datas.periodOLeave == "month" -> {
                val qtyDayViewString = "${datas.nameMasterOLeave} - ${datas.qtyDayOLeave} Bulan"
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_name).text = qtyDayViewString
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is overwritten with the parent's context every time a row is created.
        context = parent.context
        val holder = SubstituteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spinner_rv, parent, false))
        // The click listener reads items at click time, so replacing items changes what a later
        // click selects.
        holder.listener = LeaveTypeClickListener(this@LeaveTypeAdapter)
        return holder
    }
}
