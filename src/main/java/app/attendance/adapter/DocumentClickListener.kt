/*
 * Forwards a card tap to the adapter's listener with the bound row's data, reading the listener at
 * tap time; with no listener set the tap is ignored.
 */
package app.attendance.adapter

import android.view.View
import com.galvavan.pakuattendance.data.response.ListDocumentResponse

internal class DocumentClickListener(val holder: DocumentAdapter.DocumentViewHolder, val data: ListDocumentResponse.Data) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = holder.adapter.listener
        if (listener != null) {
            listener.onDocumentClick(data)
        }
    }
}
