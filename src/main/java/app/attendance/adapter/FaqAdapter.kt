/*
 * Shows question-and-answer rows whose answer panel opens and closes on tap. onBindViewHolder
 * fills each row's title and answer, sets the panel's state without animation, and tags the row's
 * clickable container with its holder. onClick reads that tag back, records the holder in holderV
 * and toggles the panel. The adapter is the expansion listener of every row, so onExpansionUpdate
 * turns the arrow in whichever row holderV last recorded.
 */
package app.attendance.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.FnqResponse
import net.cachapa.expandablelayout.ExpandableLayout

class FaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickListener, View.OnClickListener,
    ExpandableLayout.OnExpansionUpdateListener {

    /**
     * Must be assigned before the RecyclerView asks for a count, because reading an unset lateinit
     * property throws.
     */
    lateinit var listModel: ArrayList<FnqResponse>
    lateinit var mContext: Context

    /**
     * Holder of the row last tapped, written by onClick and read by onExpansionUpdate to find
     * which arrow to turn.
     */
    private var holderV: ViewHolder? = null
    /**
     * A row binds as expanded only when its position equals this value; with -1 no position
     * matches.
     */
    private var expandedPosition = -1

    override fun getItemCount(): Int {
        return if (listModel != null) listModel.size else 0
    }

    @SuppressLint("SetTextI18n", "Recycle")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder as SubstituteViewHolder
        // Title and text come from the element at the same position inside this item's dataList,
        // so position 2 reads listModel[2].dataList[2] and dataList needs at least position + 1
        // entries.
        val datas = listModel[position].dataList
        val isExpanded: Boolean = position == expandedPosition
        view.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).setInterpolator(OvershootInterpolator())
        view.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).setOnExpansionUpdateListener(this)
        view.itemView.findViewById<TextView>(ViewIds.expand_button).setText(datas!![position].judul)
        view.itemView.findViewById<TextView>(ViewIds.tv_expand_content).setText(datas[position].description)

        view.itemView.findViewById<ConstraintLayout>(ViewIds.cl_item_fnq).setSelected(isExpanded)
        // Passing false applies the state without animating, so a rebound row snaps to it instead
        // of replaying an open or close.
        view.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).setExpanded(isExpanded, false)

        view.itemView.findViewById<ConstraintLayout>(ViewIds.cl_item_fnq).setOnClickListener(this)
        // Stores the holder under the cl_item_fnq key so the shared onClick can recover which row
        // was tapped.
        view.itemView.findViewById<ConstraintLayout>(ViewIds.cl_item_fnq).setTag(R.id.cl_item_fnq, view)
    }

    override fun onClick(view: View?) {
        val holder: ViewHolder = view?.getTag(R.id.cl_item_fnq) as ViewHolder
        holder.layoutPosition
        // Kept because the expansion callbacks carry no view and need this row to reach its arrow.
        holderV = holder

        val expandableLayout = holder.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout)

        // When isExpanded() is false the layout is expanded. Otherwise it is collapsed.
        if (!expandableLayout.isExpanded()) {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_item_fnq).setSelected(true)
            holder.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).expand()
            holder.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).setExpanded(true)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_item_fnq)?.setSelected(false)
            holder.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout)?.collapse()
            holder.itemView.findViewById<ExpandableLayout>(ViewIds.expandable_layout).setExpanded(false)
        }
    }

    /**
     * State 1 turns the arrow to 180 degrees, state 2 turns it back to 0, and other states leave
     * it as it is.
     */
    override fun onExpansionUpdate(fraction: Float, state: Int) {
        // state codes as reported by ExpandableLayout; they turn the dropdown arrow
        when (state) {
            2 -> {
                holderV!!.itemView.findViewById<ImageView>(ViewIds.iv_dropdown_faq)?.animate()?.rotation(0f)?.start()
            }
            1 -> {
                holderV!!.itemView.findViewById<ImageView>(ViewIds.iv_dropdown_faq)?.animate()?.rotation(180f)?.start()
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        Log.d("ssssssssssss", view.toString())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_fnq_expand, parent, false)
        return SubstituteViewHolder(view)
    }
}
