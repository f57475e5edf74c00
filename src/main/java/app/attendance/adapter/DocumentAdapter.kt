/*
 * Displays document rows, each with a name and a thumbnail inside a card, from a caller-supplied
 * list. For each row, onBindViewHolder loads docFile through Glide when it is non-empty, and
 * otherwise shows a camera icon. It then attaches a DocumentClickListener to the card. That
 * listener reaches back through DocumentViewHolder.adapter and reads listener only at click time,
 * so listener can be set or changed after rows are bound.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ListDocumentResponse

class DocumentAdapter(var listItem: ArrayList<ListDocumentResponse.Data>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as DocumentViewHolder
        val data = listItem[i]
        holder.itemView.findViewById<TextView>(R.id.tv_title_document).text = data.docName
        val ivDocument = holder.itemView.findViewById<ImageView>(R.id.iv_document)
        val cvContainer = holder.itemView.findViewById<MaterialCardView>(R.id.cv_document)

        // An empty docFile skips the remote load and shows the camera drawable.
        if (data.docFile.isNotEmpty()) {
            loadImagePostLayoutOnDisk(holder.itemView.context, data.docFile, ivDocument)

        } else {
            loadResImagePostLayout(holder.itemView.context, R.drawable.ic_camera, ivDocument)

        }
        // A new listener is attached on every bind, which replaces the one left from the row's
        // previous data when the view is recycled.
        cvContainer.setOnClickListener(
            DocumentClickListener(
                holder,
                data
            )
        )
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return DocumentViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_document, viewGroup, false)
        )
    }

    private fun loadImagePostLayoutOnDisk(
        context: Context,
        url: String,
        ivResource: ImageView
    ) {
        // ic_placeholder shows while the load runs, and ic_loading replaces it if the load fails.
        Glide.with(context).load(url)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_loading))
            .into(ivResource)
    }

    private fun loadResImagePostLayout(
        context: Context,
        resId: Int,
        ivResource: ImageView
    ) {
        Glide.with(context).load(resId)
            .into(ivResource)
    }


    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Exposes the enclosing adapter so DocumentClickListener can find listener through the
         * holder.
         */
        val adapter: DocumentAdapter
            get() = this@DocumentAdapter
    }

    var listener: OnDocumentClickListener? = null

    interface OnDocumentClickListener {

        fun onDocumentClick(data: ListDocumentResponse.Data)

    }

}
