/*
 * Handles a file chosen in a picker dialog and stores its path on the owning fragment as the
 * attachment. Files over the size limit raise an alert whose yes button reopens the picker through
 * the callback. PNG and JPEG images get a confirmation dialog with a scaled preview and the file
 * name. Only confirming sets the fragment's note, and declining reopens the picker. Any other type
 * is accepted at once, with its name and formatted size written to the attachment text view.
 */
package app.attendance.fragment

import android.graphics.BitmapFactory
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.attendance.map.ImageViewTarget
import app.cache.FileUtils
import app.resource.ViewIds
import app.ui.listener.PickerDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import java.io.File

class AttachmentPicker(
    private val fragment: UserPermitAddFragment,
    private val callback: PickerDialog
) : PickerDialog.FileSelectionListener {

    override fun onFileSelected(path: String?, file: File?) {
        val selectedFile: File = File(path)
        Log.d("ssss", selectedFile.length().toString())
        // Size in KB; anything above 2 MB is rejected
        val size: Long = FileUtils.totalSize(selectedFile) / 1024
        // Integer division truncates, so 3,000,000 bytes gives 2929 KB and is rejected, while
        // exactly 2,097,152 bytes gives 2048 and passes.
        if (size > 2048) {
            fragment.requireActivity().alert("Maksimum ukuran file adalah 2 Mb, pilih file lain?", "Error") {
                positiveButton(fragment.getString(R.string.yes)) { callback.show() }
                negativeButton(fragment.getString(R.string.no)) { }
            }.show()
        } else {
            val extensionFile: String = MimeTypeMap.getFileExtensionFromUrl(selectedFile.toString())
            // Lowercasing lets an upper-case extension such as JPG match; any extension not listed
            // here, including an empty one, takes the else branch.
            when (extensionFile.toLowerCase()) {
                "png", "jpg", "jpeg" -> {
                    val options: BitmapFactory.Options = BitmapFactory.Options()
                    // Only the bounds are decoded, so no bitmap is allocated but outHeight is
                    // still filled in.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val height: Int = options.outHeight
                    fragment.requireActivity().alert("File Ini Yang Anda Pilih?", "Konfirmasi") {
                        customView {
                            scrollView {
                                linearLayout {
                                    // The preview height is a fifth of the image's pixel height,
                                    // taken as dp; a 1000-pixel-tall image gives a 200 dp preview.
                                    val preview = imageView().lparams(matchParent, dip(height / 5))
                                    // Disk caching is off, so each preview is read from the file
                                    // itself rather than from a cached copy.
                                    Glide.with(context!!).asBitmap().load(selectedFile)
                                        .apply(RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .placeholder(R.drawable.ic_loading)).into(ImageViewTarget(preview))

                                    textView {
                                        text = selectedFile.name
                                    }.lparams(wrapContent, wrapContent) {
                                        setPadding(16, 0, 16, 0)
                                    }
                                }
                            }
                        }

                        positiveButton(fragment.getString(R.string.yes)) {
                            fragment.note = path
                        }
                        negativeButton(fragment.getString(R.string.no) + ", Pilih Lagi") {
                            callback.show()
                        }
                    }.show()
                }
                else -> {
                    val filename: String = selectedFile.name
                    val tvAttachemnet: TextView = fragment.requireView().findViewById(ViewIds.tv_attachment)
                    tvAttachemnet.text = filename + " @" + FileUtils.formatSize(selectedFile)
                    fragment.note = path
                }
            }
        }
    }

}
