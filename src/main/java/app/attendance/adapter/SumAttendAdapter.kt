/*
 * Shows one row per entry in listModel with the attendance date, a status label and a duration
 * text. Rows are SubstituteViewHolders from item_sumattendlist, and their clicks pass through
 * SumAttendClickListener to itemListener. listModel must be assigned before the RecyclerView asks
 * for a count, and mContext is only set once onCreateViewHolder has run. The status code picks
 * between checked-in, checked-out and missing labels and how the duration is found.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cache.TimeDateUtil
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class SumAttendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. Binding uses it for strings and colours, so binding must follow
     * creation.
     */
    lateinit var mContext: Context
    /**
     * lateinit: getItemCount throws if the list is read before it is assigned.
     */
    lateinit var listModel : List<SumAttendListResponse>
    var itemListener : ItemClickListener? = null

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = (holder as SubstituteViewHolder)
        // The same position indexes both listModel and the inner data list, so for position 3 the
        // row shows listModel[3].data[3]. The inner list must therefore be at least as long as the
        // index.
        val datas = listModel[position].data
        // timeIN must be non-null and is formatted for display by TimeDateUtil.getDate.
        mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_date).text = datas!![position]?.timeIN!!.run { TimeDateUtil.getDate(this) }

        // Status 2 is shown as checked in and status 4 as checked out. Any other value, including
        // a null entry, falls to the missing branch.
        when (datas[position]?.status) {
            2 -> { //CheckIn
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_view).apply {
                    text = mContext.resources.getString(R.string.checkedin)
                    setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_light))
                }

                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_duration).apply {
                    val startTime = TimeDateUtil.parseTimestamp(datas[position]?.timeIN!!)
                    // Only the start time is known here. The 0 is passed as currentTimeMillis, and
                    // what it yields is decided inside TimeDateUtil.timeAgo.
                    text = TimeDateUtil.timeAgo(startTime, currentTimeMillis = 0)
                }
            }
            4 -> { //CheckOut
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_view).apply {
                    text = mContext.resources.getString(R.string.checkedout)
                    setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
                }

                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_duration).apply {
                    val startTime = TimeDateUtil.parseTimestamp(datas[position]?.timeIN!!)
                    // Stays 0 when timeOUT fails to parse, and that 0 is what timeAgo then
                    // receives as the end.
                    var endTime : Long = 0
                    try {
                        // timeOUT is expected as "yyyy-MM-dd HH:mm:ss" with 24-hour time.
                        // Locale.US keeps digit parsing independent of the device locale.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        val mDate= sdf.parse(datas[position]?.timeOUT!!)
                        endTime = mDate!!.time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    text = TimeDateUtil.timeAgo(startTime, endTime)
                }
            }
            else -> { //Missed CheckOut
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_view).apply {
                    text = mContext.resources.getString(R.string.missing)
                }
                // Both the label and the duration show the same missing string.
                mHolder.itemView.findViewById<TextView>(ViewIds.tv_attend_duration).apply {
                    text = mContext.resources.getString(R.string.missing)
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val holder = SubstituteViewHolder(LayoutInflater.from(mContext).inflate(
            R.layout.item_sumattendlist, parent, false))
        // Row clicks reach itemListener through SumAttendClickListener, looked up when each click
        // happens.
        holder.listener = SumAttendClickListener(this@SumAttendAdapter)
        return holder
    }
}
