/*
 * Shows one image from a URL in a zoomable TouchImageView that fills the screen. The address comes
 * in the arguments under "detail_photo". onCreate reads it, and onViewCreated loads it with Glide.
 */
package app.attendance.dialog

import android.os.Bundle
import android.view.View
import app.resource.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.ui.custom.TouchImageView

class ImageFullDialog() : DialogFragmentBase() {
    private var imageUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_full
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null for a missing key, and casting that null to String throws.
            imageUrl = it.getString("detail_photo") as String
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // context!! throws if the fragment is detached when the view is created.
        val imageContext = context!!
        val imageView = requireView().findViewById<TouchImageView>(ViewIds.iv_full_image)
        // build the image request for imageUrl and load it into the view
        val request = Glide.with(imageContext).asBitmap()
        request.load(imageUrl)
        // fitCenter keeps the aspect ratio. override limits decoding to 1200 by 1200 pixels.
        // RESOURCE keeps only the decoded result in the disk cache. ic_loading is shown if the
        // load fails.
        request.apply(
            RequestOptions().fitCenter().override(1200, 1200).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.ic_loading)
        ).into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(imagepath: String, typeFile: Int) =
            ImageFullDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        "detail_photo", imagepath
                    )
                    putInt("type_file", typeFile)
                }
            }
    }

    init {
        this.fullScreen = true
        this.centered = true
        this.sizeMode = 1
    }
}
