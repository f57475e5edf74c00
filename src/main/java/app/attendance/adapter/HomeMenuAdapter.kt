/*
 * Shows the home menu as tiles with a title, an icon and, for two particular menus, a count badge.
 * Each tile carries its holder under the cl_menu_home key, and one shared click handler reads it
 * back and passes the tile's adapter position to listener when one is set.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.MenuModel

class HomeMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listModel: List<MenuModel>
    private lateinit var mContext: Context
    /**
     * Optional receiver of tile clicks; while it is null, taps do nothing.
     */
    var listener: ItemClickListener? = null

    private val itemClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (listener != null) {
                val holder: RecyclerView.ViewHolder = view.getTag(R.id.cl_menu_home) as RecyclerView.ViewHolder
                // Read at click time, so it gives the tile's current place in the adapter rather
                // than the position it was bound at.
                val position: Int = holder.adapterPosition
                listener!!.onItemClick(view, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder as SubstituteViewHolder
        val data = listModel[position]
        // The plain tag holds the title, while the keyed tag set below holds the holder for the
        // click handler.
        view.itemView.tag = data.title
        view.itemView.findViewById<TextView>(ViewIds.tv_menu_title).text = data.title
        view.itemView.findViewById<ImageView>(ViewIds.iv_menu_home).setImageResource(data.imageItem)
        view.itemView.setOnClickListener(itemClickListener)
        view.itemView.setTag(R.id.cl_menu_home, view)

        // Titles are matched case-insensitively against string resources, using mContext from
        // onCreateViewHolder. A matching tile with count 3 shows a badge reading 3; with count 0
        // the badge is hidden.
        if (data.title.equals(mContext.getString(R.string.persetujuan_izin), true)) {
            if (data.count > 0) {
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).visibility = View.VISIBLE
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).text = data.count.toString()
            } else {
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).visibility = View.GONE
            }
        } else if (data.title.equals(mContext.getString(R.string.history_attend), true)) {
            if (data.count > 0) {
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).visibility = View.VISIBLE
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).text = data.count.toString()
            } else {
                view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).visibility = View.GONE
            }
        } else {
            // Every branch sets the badge's visibility because rows are recycled and a reused view
            // may still show a badge from an earlier tile.
            view.itemView.findViewById<TextView>(ViewIds.tv_badge_menu).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, parent, false)
        return  SubstituteViewHolder(view)
    }
}
