/*
 * Binds vehicle cost history rows: request number, date, status, requester name and total, plus an
 * optional vehicle name and plate. The status text is coloured by its status code. Each holder
 * gets a VehicleCostHistoryClickForwarder, so row taps reach clickListener. items must be assigned
 * before layout, and context is taken from the parent when a holder is created.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import app.util.initialCap
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.HistoryVehicleCostResponse

class VehicleCostHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and used by ContextCompat.getColor when colouring the status.
     */
    lateinit var context: Context
    lateinit var items: MutableList<HistoryVehicleCostResponse.Data>
    /**
     * Called through the forwarder with a non-null assertion, so it must be set before any row can
     * be tapped.
     */
    var clickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view: View =
            (LayoutInflater.from(context)).inflate(R.layout.item_vehicle_cost_history, parent, false)
        val holder = SubstituteViewHolder(view)
        // The forwarder holds this adapter and reads clickListener only when tapped, so the
        // listener may be assigned after holders exist.
        holder.listener = VehicleCostHistoryClickForwarder(this)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val item = items[position]

        // These fields are shown as given; a null value leaves the view empty.
        holder.itemView.findViewById<TextView>(ViewIds.tv_no_req_vehicle_cost_history).text = item.noRequest
        holder.itemView.findViewById<TextView>(ViewIds.tv_date_vehicle_cost_history).text = item.dateCost
        holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).text = item.statusCost
        // employeeRequest must be non-null; initialCap(0) is applied to it before display.
        holder.itemView.findViewById<TextView>(ViewIds.tv_name_vehicle_cost_history).text = item.employeeRequest!!.initialCap(0)
        holder.itemView.findViewById<TextView>(ViewIds.tv_total_vehicle_cost_history).text = item.totalBiaya

        // Vehicle name and plate are shown only when they are non-empty, and hidden otherwise.
        if (!item.nmKendaraan.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_vehicle_name_vehicle_cost_history).text = item.nmKendaraan
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier item.
            holder.itemView.findViewById<TextView>(ViewIds.tv_vehicle_name_vehicle_cost_history).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(ViewIds.tv_vehicle_name_vehicle_cost_history).visibility = View.GONE
        }

        if (!item.platNo.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_plat_vehicle_cost_history).text = item.platNo
            holder.itemView.findViewById<TextView>(ViewIds.tv_plat_vehicle_cost_history).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(ViewIds.tv_plat_vehicle_cost_history).visibility = View.GONE
        }

        // Status codes map to colours: "1" is blue, "19" red, "20" orange, and "24" and "26"
        // colorPrimary. A null or any other code sets no colour, so the view keeps the colour it
        // already has from the layout or an earlier bind.
        if (item.statusCode != null) {
            when (item.statusCode) {
                "1" -> {
                    holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue
                        )
                    )
                }
                "19" -> {
                    holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }
                "20" -> {
                    holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    )
                }
                "24" -> {
                    holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                "26" -> {
                    holder.itemView.findViewById<TextView>(ViewIds.tv_status_vehicle_cost_history).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
            }
        }
    }
}
