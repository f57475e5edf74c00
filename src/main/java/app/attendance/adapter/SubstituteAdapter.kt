/*
 * Shows a searchable list of substitute people in a RecyclerView, with each row showing a name and
 * a department. The constructor's data list stays the full source, and filteredData holds what is
 * shown. SubstituteFilter rebuilds filteredData from data and then notifies the adapter. Each
 * holder made here gets a SubstituteItemListener bound to this adapter, so a row tap reaches
 * itemClickListener and then selectionListener with the item at that position in filteredData.
 * Callers set both listeners, and either may stay null.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import app.ui.callback.SubstitutePersonCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import java.util.ArrayList
import java.util.Locale

class SubstituteAdapter(var context: Context, var data: List<SubstitutePersonResponse.Data>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var itemClickListener: ItemClickListener? = null
    var selectionListener: SubstitutePersonCallback? = null
    /**
     * Starts as an empty list, but init replaces it with data, so it can be null until a filter
     * result is published.
     */
    var filteredData: List<SubstitutePersonResponse.Data>? = ArrayList()

    init {
        filteredData = data
    }

    /**
     * A null list counts as zero rows, so nothing is bound.
     */
    override fun getItemCount(): Int = if (filteredData != null) filteredData!!.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val substituteHolder = holder as SubstituteViewHolder
        // The position indexes the filtered list, not data, so rows follow the latest search.
        val substitutePersonData = filteredData!![position]
        substituteHolder.itemView.findViewById<TextView>(ViewIds.tv_namesubs).text = substitutePersonData.name
        substituteHolder.itemView.findViewById<TextView>(ViewIds.tv_departmentsubs).text = substitutePersonData.departmentName
    }

    /**
     * Each call returns a new filter, and every filter reads and writes this adapter's lists.
     */
    override fun getFilter(): Filter = SubstituteFilter()

    inner class SubstituteFilter : Filter() {
        override fun performFiltering(p0: CharSequence?): FilterResults {
            val query = p0.toString()
            // The matches stay on this worker thread until publishResults shows them.
            val matches: List<SubstitutePersonResponse.Data>?
            if (query.isEmpty()) {
                // An empty query restores the whole source list, including a null one.
                matches = data
            } else {
                val filtered = mutableListOf<SubstitutePersonResponse.Data>()
                // A non-empty query needs data to be non-null.
                data!!.forEach {
                    // The match is a case-insensitive substring test on name or department. For
                    // example, the query "ENG" keeps a department "Engineering" because "eng" is
                    // in "engineering". Each item is added at most once, in source order.
                    if (it.name.lowercase(Locale.US).contains(query.lowercase(Locale.US)) ||
                        it.departmentName.lowercase(Locale.US).contains(query.lowercase(Locale.US))
                    ) {
                        filtered.add(it)
                    }
                }
                matches = filtered
            }

            val filterResults = FilterResults()
            // filteredData is assigned only by publishResults, on the main thread.
            filterResults.values = matches
            return filterResults
        }

        override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
            // A null result leaves filteredData null, which shows as no rows.
            filteredData = p1?.values as ArrayList<SubstitutePersonResponse.Data>?
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_subs_list, parent, false)
        val viewHolder = SubstituteViewHolder(view)
        // The listener reads the adapter's listeners at tap time, so listeners set after this
        // point still receive taps.
        viewHolder.listener = SubstituteItemListener(this)
        return viewHolder
    }

}
