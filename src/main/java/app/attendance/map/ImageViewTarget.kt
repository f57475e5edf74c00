/*
 * Receives a Bitmap that Glide has finished loading and shows it in the ImageView passed at
 * construction. The caller hands this target to a Glide request instead of the view itself.
 */
package app.attendance.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget internal constructor(
    private val imageView: ImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        imageView.setImageBitmap(bitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
