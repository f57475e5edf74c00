/*
 * Shows one attendance summary per row: date, weekday name and worked duration, with a highlighted
 * card and an issue icon when the entry is flagged. Rows are SubstituteViewHolders from
 * item_summaryattend, and their clicks go through SummaryClickListener to itemListener. listModel
 * must be assigned before counting, and mContext is set in onCreateViewHolder before any bind.
 */
package app.attendance.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import app.util.AlertDialogs
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SummaryAttendResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SummaryAttendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mContext: Context
    lateinit var listModel : List<SummaryAttendResponse>

    var itemListener : ItemClickListener? = null

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = (holder as SubstituteViewHolder)
        // As in the list's other lookups, position indexes both listModel and its inner data list.
        val datas = listModel[position].data
        val timeOut: String? = datas[position]?.timeOut
        // Uses dateOut when present, otherwise dateIn. If compareWithTime returns true for timeOut
        // against "00:00:00", the value is replaced by the current clock time as "HH:mm:ss".
        var timeLeaving = if(datas[position]?.dateOut == null) datas[position]?.dateIn else datas[position]?.dateOut
        if (AlertDialogs.compareWithTime(timeOut, "00:00:00", true)) {
            val calendar = Date()
            val cFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            val strDate = cFormat.format(calendar)
            timeLeaving = strDate
        }
        // workHour is split on colons and needs at least two parts, or the duration line throws.
        val times : List<String>? = datas[position]?.workHour?.split(":")


        mHolder.itemView.findViewById<TextView>(ViewIds.tv_summary_date).text = datas[position]?.dateIn
        // Appends the hour string to the first part and the minutes string to the second, so
        // "08:30" becomes "08" plus hour, a space, then "30" plus minutes.
        mHolder.itemView.findViewById<TextView>(ViewIds.tv_summary_duration).text = "${times!![0].plus(mContext.getString(R.string.hour))} ${times[1].plus(mContext.getString(R.string.minutes))}"
        // dateIn must be non-null. If it fails to parse, convertToDay returns an empty day name.
        mHolder.itemView.findViewById<TextView>(ViewIds.tv_summary_days).text = convertToDay(datas[position]?.dateIn!!)

        // Issue 0 gives a light background with the icon hidden, and issue 1 gives the yellow
        // background with the icon shown. Any other value leaves the recycled card as it was.
        if(datas[position].issue == 0) {
            AlertDialogs.setCardViewBackgroundColor(mHolder.itemView.findViewById<CardView>(ViewIds.cv_summaryattend_item), android.R.color.background_light)
            mHolder.itemView.findViewById<ImageView>(ViewIds.iv_error_issue).visibility = View.GONE
        }else if (datas[position].issue == 1) {
            AlertDialogs.setCardViewBackgroundColor(mHolder.itemView.findViewById<CardView>(ViewIds.cv_summaryattend_item), R.color.yellowbg)
            mHolder.itemView.findViewById<ImageView>(ViewIds.iv_error_issue).visibility = View.VISIBLE
        }


    }

    // Day name in Indonesian for a "yyyy-MM-dd" date, empty when it cannot be parsed
    private fun convertToDay(timeStamp: String): String {
        val currentFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The Indonesian locale makes "EEEE" produce Indonesian full weekday names.
        val desiredDateFormat = SimpleDateFormat("EEEE", Locale("id", "ID"))
        return try {
            val date = currentFormat.parse(timeStamp)
            desiredDateFormat.format(date!!)
        } catch (e: Exception) {
            Log.d("convertToHour", e.message!!)
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val holder = SubstituteViewHolder(LayoutInflater.from(mContext).inflate(
            R.layout.item_summaryattend, parent, false))
        // Clicks reach itemListener through SummaryClickListener, which reads it at click time.
        holder.listener = SummaryClickListener(this@SummaryAttendAdapter)
        return holder
    }
}
