/*
 * Ignores the received item and shows the re_open string as a short toast on the profile detail
 * fragment, without checking whether its view exists.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ProfileDetailFragment
import com.galvavan.pakuattendance.R
import io.reactivex.functions.Consumer

class ReopenToastConsumer(private val presenter: ProfileDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val f = presenter.view as ProfileDetailFragment
        Toast.makeText(f.requireActivity(),
            f.getString(R.string.re_open), Toast.LENGTH_SHORT).show()
    }
}
