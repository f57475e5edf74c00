/*
 * Restores the sick-document screen after a failed request, while the fragment still has a view.
 * It hides the progress bar, makes the upload and select buttons clickable again and shows the
 * error_app10 string as a long toast. The same message appears whatever the throwable says.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import app.attendance.fragment.SickDocumentFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import io.reactivex.functions.Consumer

class SickDocumentErrorHandler<T>(private val presenter: SickDocumentPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        val fragment: SickDocumentFragment = presenter.mView as SickDocumentFragment
        // An error that arrives after the user left the screen has no view left to restore.
        if (fragment.view == null) return
        // Re-enabling both buttons lets the user pick a document or upload again after the
        // failure.
        fragment.requireView().findViewById<ProgressBar>(ViewIds.progress_bar_sick_document).visibility = View.GONE
        fragment.requireView().findViewById<Button>(ViewIds.btn_upload_sick_document).isClickable = true
        fragment.requireView().findViewById<Button>(ViewIds.btn_select_sick_document).isClickable = true
        val retry: String? = fragment.getString(R.string.error_app10)
        val toast: Toast = Toast.makeText(fragment.requireActivity(), retry, Toast.LENGTH_LONG)
        toast.show()
    }
}
