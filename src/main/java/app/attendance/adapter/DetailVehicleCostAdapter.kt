/*
 * Shows the cost lines of a vehicle-service entry as RecyclerView rows, each with cost, detail
 * text, a draft label and a picture from a local photo file or a link. The caller must fill in the
 * context, the mutable list, the owning activity and a status string before the view asks for
 * items. Delete taps go through DeleteClickListener to the activity's removeDetail. removeItem
 * takes an entry out of the same list and tells the view which rows moved.
 */
package app.attendance.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.DetailVehicleServiceModel
import com.galvavan.pakuattendance.ui.activity.VehicleServiceAddEditDetailActivity

/**
 * All four fields are lateinit, so binding or counting before they are set throws
 * UninitializedPropertyAccessException.
 */
class DetailVehicleCostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context

    lateinit var listModel: MutableList<DetailVehicleServiceModel>
    lateinit var activity: VehicleServiceAddEditDetailActivity
    lateinit var status: String

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubstituteViewHolder
        val model = listModel[position]

        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_cost_detail_vehicle_cost).text = model.cost
        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_detail_vehicle_cost).text = model.detail

        // The delete icon is shown only for status "1" or "0"; any other status, including an
        // empty one, hides it.
        if (status == "1" || status == "0") {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_delete_detail_vehicle_cost).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_delete_detail_vehicle_cost).visibility = View.GONE
        }

        if (model.isDraft) {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_draft_detail_vehicle_cost).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_draft_detail_vehicle_cost).visibility = View.GONE
        }

        // The listener keeps the position from this bind, so rows after a removal need rebinding
        // to get their new index.
        viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_delete_detail_vehicle_cost).setOnClickListener(DeleteClickListener(this, position))

        // A local photo file, when present, is decoded on the bind call; a non-empty link checked
        // next starts a Glide load into the same view.
        model.photo?.let {
            val bitmap = BitmapFactory.decodeFile(it.absolutePath)
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost).setImageBitmap(bitmap)
        }

        if (model.link.isNotEmpty()) {
            // load the linked image into the preview
            val requestBuilder = Glide.with(mContext).asDrawable()
            requestBuilder.load(model.link)
            requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                .error(R.drawable.ic_loading)).into(viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_image_detail_vehicle_cost))
        }
    }

    fun removeItem(position: Int) {
        listModel.removeAt(position)
        notifyItemRangeRemoved(position, 1)
        // Rebinding from the removed index onward refreshes the positions held by the delete
        // listeners; removing index 1 of 4 rows rebinds the old row 2 as index 1.
        notifyItemRangeChanged(position, listModel.size)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_vehicle_cost, parent, false)
        return SubstituteViewHolder(view)
    }
}
