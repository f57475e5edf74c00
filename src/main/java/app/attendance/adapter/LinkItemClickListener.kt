/*
 * Opens a web view for one link row. On click, the owning adapter's listener must be a
 * LinkHandler, and its activity and the row's data go to WebViewActivity.launch. Nothing happens
 * without a listener.
 */
package app.attendance.adapter

import android.view.View
import app.ui.listeners.LinkHandler
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import com.galvavan.pakuattendance.ui.activity.WebViewActivity

class LinkItemClickListener(val holder: LinkMenuAdapter.LinkViewHolder, val data: LinkInfoResponse.Data) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.adapter.listener?.let {
            val listener = (it as LinkHandler)
            listener.activity.let {
                WebViewActivity.launch(it, data)
            }
        }
    }

}
