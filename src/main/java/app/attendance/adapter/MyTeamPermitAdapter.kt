/*
 * Lists the team's leave and permit entries in the same layout and holder as the attendance list,
 * so both lists share row views and click relaying. context and items are lateinit and must be set
 * before the RecyclerView first asks for a count or a view.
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
import com.galvavan.pakuattendance.data.response.MyTeamResponse

/**
 * The team's leave and permits of the day; rows are tagged "cuti_dan_izin".
 */
class MyTeamPermitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var items: ArrayList<MyTeamResponse.Izin>
    var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_permit_approval, parent, false)
        view.tag = context.getString(R.string.cuti_dan_izin)
        // Unlike the attendance list, the listener is attached only when a row is bound, not at
        // creation.
        return SubstituteViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as SubstituteViewHolder).listener = itemClickListener
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_name).text = item.employeeName
        // The note fills the date slot and the permit kind fills the type slot.
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_date).text = item.note
        holder.itemView.findViewById<TextView>(ViewIds.tv_approval_type).text = item.izin
    }
}
