/*
 * Lists permit types by their name in spinner-style RecyclerView rows. Each new holder is given a
 * TypePermitClickForwarder built with this adapter, and the list and listener stay public so they
 * can be replaced after construction.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.TypePermitCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TypePermitResponse

class TypePermitAdapter(context: Context, list: List<TypePermitResponse.Data>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mContext: Context = context
    var list: List<TypePermitResponse.Data>? = list
    var listener: TypePermitCallback? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the view does not bind any rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubstituteViewHolder
        // The !! holds because a null list reports zero items and no row is bound.
        val data = list!![position]

        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_name).text = data.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context replaces the constructor's context.
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_rv, parent, false)
        val viewHolder = SubstituteViewHolder(view)
        viewHolder.listener = TypePermitClickForwarder(this)
        return viewHolder
    }


}
