/*
 * Lists the cost lines of a vehicle cost request with amount, detail, draft tag and photo, and
 * lets a line be deleted. A delete goes to the activity's presenter or to removeItem, then resets
 * the activity's buttons. context, models, activity and status are all assigned from outside and
 * must be set before the first bind.
 */
package app.attendance.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.DetailVehicleCostModel
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.activity_vehicle_cost_add_edit_detail.*

class VehicleCostDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Used only by Glide when a line has a link; nothing in this adapter assigns it.
    lateinit var context: Context
    lateinit var models: MutableList<DetailVehicleCostModel>
    private lateinit var status: String

    lateinit var activity: VehicleCostAddEditDetailActivity

    // Must be called before the first bind, since onBindViewHolder reads the lateinit status.
    fun setStatus(status: String) {
        this.status = status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            (LayoutInflater.from(parent.context)).inflate(R.layout.item_detail_vehicle_cost, parent, false)
        return SubstituteViewHolder(view)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val item = models[position]

        holder.itemView.findViewById<TextView>(ViewIds.tv_cost_detail_vehicle_cost).text = item.cost
        holder.itemView.findViewById<TextView>(ViewIds.tv_detail_vehicle_cost).text = item.detail

        // Any status other than "NEW" hides the delete icon on every row.
        if (status != "NEW") {
            holder.itemView.findViewById<ImageView>(ViewIds.iv_delete_detail_vehicle_cost).visibility = View.GONE
        }

        // Both branches set visibility because a recycled row may still show the previous line's
        // draft tag.
        if (item.isDraft) {
            holder.itemView.findViewById<TextView>(ViewIds.tv_draft_detail_vehicle_cost).visibility = View.VISIBLE
        }
        else {
            holder.itemView.findViewById<TextView>(ViewIds.tv_draft_detail_vehicle_cost).visibility = View.GONE
        }

        // position is captured when the row is bound. An id of "0" marks a line never saved, which
        // is only dropped from the local list.
        holder.itemView.findViewById<ImageView>(ViewIds.iv_delete_detail_vehicle_cost).setOnClickListener {
            // A saved line is deleted on the server first; the activity then removes its row.
            if (item.id != "0") activity.presenter.deleteVehicleCost(item.id, position) else removeItem(position)
            // After any delete the activity is put back in add mode: the overlay and the cancel
            // and send buttons show, and the edit buttons hide.
            activity.constraint_effect_vehicle_cost_detail.isVisible = true
            activity.bt_cancel_add_detail_vehicle_cost.isVisible = true
            activity.bt_send_add_detail_vehicle_cost.isVisible = true
            activity.bt_cancel_edit_detail_vehicle_cost.isVisible = false
            activity.bt_finish_edit_detail_vehicle_cost.isVisible = false
        }

        // A local photo file wins over the link. With no photo and an empty or null link, the
        // image view is hidden; otherwise it is shown again, as the row may have been hidden
        // before.
        holder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost).visibility = View.VISIBLE
        if (item.photo != null) {
            // decodeFile reads the local file into a full-size bitmap.
            val bitmap: Bitmap = BitmapFactory.decodeFile(item.photo!!.absolutePath)
            holder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost).setImageBitmap(bitmap)
        }
        else {
            if (item.link.isNullOrEmpty()) {
                holder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost).visibility = View.GONE
            }
            else {
                // Glide loads asynchronously into the view, showing ic_placeholder while loading
                // and ic_loading on failure.
                Glide.with(context).asDrawable()
                    .load(item.link!!)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_loading))
                    .into(holder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost))
            }
        }
    }

    // Removes one line and rebinds the rows from position onward, so their delete listeners
    // capture the shifted positions. For example, removing index 1 of 4 leaves 3 lines and rebinds
    // rows from index 1 on.
    fun removeItem(position: Int) {
        models.removeAt(position)
        notifyItemRangeRemoved(position, 1)
        notifyItemRangeChanged(position, models.size)
    }
}
