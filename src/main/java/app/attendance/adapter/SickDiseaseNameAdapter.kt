/*
 * Lists sick-disease names by their diseaseName text in spinner-style RecyclerView rows. Each new
 * holder gets a SickDiseaseNameClickListener that reads this adapter's list and listener when the
 * tap happens, so both can be swapped after the adapter is built.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.SickDiseaseNameCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse

class SickDiseaseNameAdapter(context: Context, list: List<SickDiseaseNameResponse.Data>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mContext: Context = context
    var list: List<SickDiseaseNameResponse.Data>? = list
    var listener: SickDiseaseNameCallback? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the view does not bind any rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubstituteViewHolder
        // The !! holds because a null list reports zero items and no row is bound.
        val data = list!![position]

        viewHolder.itemView.findViewById<TextView>(ViewIds.tv_name).text = data.diseaseName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context replaces the one given to the constructor.
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_rv, parent, false)
        val viewHolder = SubstituteViewHolder(view)
        viewHolder.listener = SickDiseaseNameClickListener(this)
        return viewHolder
    }


}
