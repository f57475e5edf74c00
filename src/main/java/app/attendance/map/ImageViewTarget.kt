package app.attendance.map

import android.graphics.Bitmap
import android.widget.ImageView
import p.d.a.r.l.g
import p.d.a.r.m.b

class ImageViewTarget internal constructor(
    private val imageView: ImageView
) : g() {

    /**
     * The resource must be a Bitmap or the cast throws.
     */
    override fun a(resource: Any, transition: b<*>?) {
        val bitmap = resource as Bitmap
        imageView.setImageBitmap(bitmap)
    }
}
