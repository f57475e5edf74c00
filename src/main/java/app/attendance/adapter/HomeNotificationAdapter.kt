/*
 * Shows notification entries as rows with a title and a picture loaded by Glide. Each row tap goes
 * to a NotificationItemClickListener, which reaches back to this adapter's listener through the
 * inner holder.
 */
package app.attendance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.NotificationResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HomeNotificationAdapter(private val items: ArrayList<NotificationResponse.Data>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inner, so each holder can hand its owning adapter to the click listener; the adapter's
     * listener is then read at tap time, not at bind time.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: HomeNotificationAdapter
            get() = this@HomeNotificationAdapter
    }

    /**
     * Typed as the empty NotificationClickListener, but a tap casts it to
     * NotificationActivityHost, so whatever is assigned must implement that too. Left null, taps
     * do nothing.
     */
    var listener: NotificationClickListener? = null

    interface NotificationClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification_home,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as NotificationViewHolder
        val item = items[position]

        val imgNotif = holder.itemView.findViewById<ImageView>(R.id.iv_notification_home)

        holder.itemView.findViewById<TextView>(R.id.title_notification_home).text = item.judul

        // photo must be non-null here. Glide shows ic_placeholder while loading and ic_loading if
        // the load fails.
        Glide.with(holder.itemView.context).asDrawable()
            .load(item.photo!!).apply {
            }
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_loading))
            .into(imgNotif)

        holder.itemView.setOnClickListener(NotificationItemClickListener(holder, item))
    }
}
