/*
 * Binds notification rows with three parts: a header from the title, a detail line with the
 * notification date reformatted, and a bold header for unread entries. Each holder is given a
 * NotificationClickForwarder built on this adapter.
 */
package app.attendance.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.substitute.ui.holder.SubstituteViewHolder
import app.ui.callback.ItemClickListener
import app.util.ErrorMessages
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.NotificationResponse
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once the first row has been
     * created.
     */
    lateinit var context: Context
    /**
     * Must be assigned before the list is laid out, because getItemCount reads it and reading a
     * lateinit before assignment throws.
     */
    lateinit var notifications: List<NotificationResponse>
    var clickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view: View =
            (LayoutInflater.from(context)).inflate(R.layout.item_notification, parent, false)
        val holder = SubstituteViewHolder(view)
        holder.listener = NotificationClickForwarder(this)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SubstituteViewHolder
        val item = notifications[position]

        holder.itemView.findViewById<TextView>(ViewIds.rv_notification_text_header).text =
            item.data[position].judul

        // Server timestamp shown as an Indonesian long date; empty when it cannot be parsed
        val timeStamp = item.data[position].tglNotif!!
        // Locale.US keeps parsing of the fixed numeric server pattern independent of the device
        // locale. The text must match yyyy-MM-dd HH:mm:ss exactly, or the catch below takes over.
        val currentDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val desiredDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID"))
        val formattedDate: String = try {
            val date = currentDateFormat.parse(timeStamp)
            desiredDateFormat.format(date)
        } catch (e: Exception) {
            ErrorMessages.log(e, "TimeDateUtil")
            ""
        }
        holder.itemView.findViewById<TextView>(ViewIds.rv_notification_text_detail).text = formattedDate

        // Only the string "0" marks a notification unread; any other value, null included, gives a
        // normal typeface. Both branches set the style because a recycled holder keeps the
        // previous row's typeface.
        if (item.data[position].read == "0") {
            holder.itemView.findViewById<TextView>(ViewIds.rv_notification_text_header).setTypeface(null, Typeface.BOLD)
        }
        else {
            holder.itemView.findViewById<TextView>(ViewIds.rv_notification_text_header).setTypeface(null, Typeface.NORMAL)
        }
    }
}
