/*
 * Fragment that shows the check-in and check-out photos whose URLs arrive as fragment arguments.
 * newInstance stores both URLs in the argument bundle, onCreate copies them into fields, and
 * onViewCreated later reads those fields. For each photo it either loads the image with Glide or
 * shows the matching no-image label.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import unnamed.ImageAttendanceClickListener

/**
 * Shows the check-in and check-out photos of an attendance record.
 */
class ImageAttendanceFragment : BaseFragment() {

    /**
     * An empty string means there is no photo. It stays empty when the argument is missing or
     * null.
     */
    @JvmField var photoInUrl = ""
    @JvmField var photoOutUrl = ""

    override fun getLayoutResId(): Int = R.layout.fragment_image_attendance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The listeners for back, check-in and check-out are told apart by the integers 0, 1 and
        // 2.
        requireView().findViewById<ImageView>(R.id.iv_image_back).setOnClickListener(ImageAttendanceClickListener(0, this))

        // Load check in photo
        if (photoInUrl.isNotEmpty()) {
            // The placeholder shows while the image loads, and ic_loading shows if the load fails.
            Glide.with(context!!).asDrawable().load(photoInUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_loading))
                .into(requireView().findViewById<ImageView>(R.id.iv_image_in))

            // The photo only becomes clickable when a URL exists.
            requireView().findViewById<ImageView>(R.id.iv_image_in).setOnClickListener(ImageAttendanceClickListener(1, this))
        } else {
            requireView().findViewById<TextView>(R.id.tv_noimage_in).visibility = View.VISIBLE
        }

        // Load check out photo
        if (photoOutUrl.isNotEmpty()) {
            Glide.with(context!!).asDrawable().load(photoOutUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_loading))
                .into(requireView().findViewById<ImageView>(R.id.iv_image_out))

            requireView().findViewById<ImageView>(R.id.iv_image_out).setOnClickListener(ImageAttendanceClickListener(2, this))
        } else {
            requireView().findViewById<TextView>(R.id.tv_noimage_out).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null-safe lets keep the empty default when a key is absent. For example,
        // newInstance(null, "x") gives photoInUrl "" and photoOutUrl "x".
        arguments?.run {
            getString("param_photoin")?.let { photo -> photoInUrl = photo }
            getString("param_photoout")?.let { photo -> photoOutUrl = photo }
        }
    }

    companion object {
        val TAG = ImageAttendanceFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        /**
         * Null URLs are stored as null in the bundle, and onCreate treats them as missing.
         */
        fun newInstance(photoIn: String?, photoOut: String?) = ImageAttendanceFragment().apply {
            arguments = Bundle().apply {
                putString("param_photoin", photoIn)
                putString("param_photoout", photoOut)
            }
        }
    }
}
