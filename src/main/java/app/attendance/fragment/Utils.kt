package app.attendance.fragment

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R

object Utils {
    /**
     * Loads the image at url into imageView, with the loading placeholder until it arrives.
     */
    fun setRequestImage(context: Context, url: String, imageView: ImageView) {
        // If the load fails, ic_placeholder replaces the loading image.
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.drawable.ic_loading).error(R.drawable.ic_placeholder)).into(imageView)
    }
}
