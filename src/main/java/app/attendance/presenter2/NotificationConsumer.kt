/*
 * Shows the notification list or its empty state from a NotificationResponse. A null or empty data
 * list hides the RecyclerView and shows the no_notification text. Otherwise notifications is
 * cleared, the list is shown, the text is hidden, and the adapter redraws. Nothing happens once
 * the fragment has no root view.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.attendance.fragment.NotificationFragment
import com.galvavan.pakuattendance.data.response.NotificationResponse
import io.reactivex.functions.Consumer

class NotificationConsumer (private val presenter: NotificationListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as NotificationResponse
        val view = presenter.view as NotificationFragment
        view.apply {
            if(this.view != null){
                if(response?.data.isNullOrEmpty()){
                    requireView().findViewById<RecyclerView>(ViewIds.rv_notification).visibility = View.GONE

                    requireView().findViewById<TextView>(ViewIds.no_notification).visibility = View.VISIBLE
                }
                else{
                    // Clearing first keeps entries from an earlier load from piling up on reload.
                    if(notifications != null){
                        if (notifications!!.size > 0) {
                            notifications!!.clear();
                        }

                    }

                    requireView().findViewById<RecyclerView>(ViewIds.rv_notification).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(ViewIds.no_notification).visibility = View.GONE

                    // The whole response is added once per notification item
                    for (i in 0 until response?.data!!.count())
                    {
                        notifications?.add(response)
                    }

                    // notifyDataSetChanged redraws every row, because the list was replaced rather
                    // than edited item by item.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
