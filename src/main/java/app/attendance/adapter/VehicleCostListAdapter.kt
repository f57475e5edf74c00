/*
 * Binds each open vehicle-cost request to one row showing its request number, name, date and time,
 * and hands clicks to listener through SubstituteViewHolder. listModel and mContext are lateinit,
 * so both must be assigned before the adapter is attached; rows carry no tag.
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
import com.galvavan.pakuattendance.data.response.RequestVehicleCostResponse

/**
 * The driver's open vehicle-cost requests.
 */
class VehicleCostListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var listModel: List<RequestVehicleCostResponse.Data>
    lateinit var mContext: Context
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int = listModel.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SubstituteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_cost, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listModel[position]
        (holder as SubstituteViewHolder).listener = listener
        holder.itemView.findViewById<TextView>(ViewIds.tv_no_req_vehicle_cost).text = item.vehicleReqNo
        holder.itemView.findViewById<TextView>(ViewIds.tv_name_vehicle_cost).text = item.name
        holder.itemView.findViewById<TextView>(ViewIds.tv_date_vehicle_cost).text = item.date
        holder.itemView.findViewById<TextView>(ViewIds.tv_time_vehicle_cost).text = item.time
    }
}
