/*
 * Shows vehicle-service records as RecyclerView rows with date, plate, vehicle name, status text
 * and cost total, and colors the status text by the record's status code. The list must be set
 * before the view asks for items. The context is taken from the parent when holders are created,
 * because it is needed for color lookups. Row taps are handled by VehicleServiceClickForwarder.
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
import com.galvavan.pakuattendance.data.response.VehicleServiceListResponse

class VehicleServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context

    /**
     * The list is lateinit, so it must be assigned before the adapter is attached or getItemCount
     * throws.
     */
    lateinit var listModel: List<VehicleServiceListResponse.Data>
    /**
     * The listener is public and may be set after construction.
     */
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubstituteViewHolder
        val model = listModel[position]

        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_date_vehicle_service).text = model.dateService
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_nopol_vehicle_service).text = model.noPol
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_name_vehicle_service).text = model.nmKendaraan
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_service).text = model.status
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_total_vehicle_service).text = model.bebanPt

        // Code "19" gives red, "20" orange, "24" the primary color and "1" blue; any other code
        // leaves the text color the view already had.
        when (model.statusCode) {
            "19" -> viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_service)
                .setTextColor(ContextCompat.getColor(mContext, R.color.red))
            "20" -> viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_service)
                .setTextColor(ContextCompat.getColor(mContext, R.color.orange))
            "24" -> viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_service)
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            "1" -> viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_service)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holders are always created before any bind, so mContext is set by the time
        // onBindViewHolder resolves colors with it.
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_service, parent, false)
        val viewHolder = SubstituteViewHolder(view)
        // Row taps go through VehicleServiceClickForwarder, which receives this adapter.
        viewHolder.listener = VehicleServiceClickForwarder(this)
        return viewHolder
    }


}
