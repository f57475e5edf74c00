/*
 * Lists links from listItem as rows built from item_another_menu. Each row's title is rendered
 * from HTML, and a click on the row opens that link through LinkItemClickListener.
 */
package app.attendance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LinkInfoResponse

class LinkMenuAdapter(var listItem: ArrayList<LinkInfoResponse.Data>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener : LinkMenuListener? = null

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val linkHolder = (holder as LinkViewHolder)
        val data = listItem[position]
        // Flag 0 parses the text in HtmlCompat's legacy mode, so tags in data.text show as styled
        // text.
        linkHolder.itemView.findViewById<TextView>(R.id.tv_title_another_menu).text = androidx.core.text.HtmlCompat.fromHtml(data.text, 0)
        // A new listener is attached on every bind so that it carries the data of the row's
        // current position.
        linkHolder.itemView.setOnClickListener(LinkItemClickListener(linkHolder, data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LinkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_another_menu, parent, false))
    }

    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Exposed so that LinkItemClickListener can reach the adapter's listener from the holder
         * alone.
         */
        val adapter  = this@LinkMenuAdapter
    }

    interface LinkMenuListener {
        fun onClick(data: Map<String, String?>)

    }
}
