/*
 * Answers any profile-screen failure with a short toast of the re_open string resource. The
 * throwable itself is neither shown nor logged.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ProfileDetailFragment
import com.galvavan.pakuattendance.R
import io.reactivex.functions.Consumer

class ReopenErrorConsumer(private val presenter: ProfileDetailPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val view = presenter.view as ProfileDetailFragment
        Toast.makeText(view.requireActivity(), view.getString(R.string.re_open), Toast.LENGTH_SHORT).show()
    }
}
