/*
 * Screen shown after a password send. Its two back controls go back through the fragment manager,
 * one by a single step and the other by clearing the whole back stack. The fragment listens to
 * both controls itself and dispatches on the view id.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.resource.ViewIds
import com.galvavan.pakuattendance.R

class PasswordSendFragment : BaseFragment(), View.OnClickListener {

    companion object {
        val TAG = PasswordSendFragment::class.java.simpleName

        fun newInstance(): PasswordSendFragment = PasswordSendFragment()

        fun getTag() = TAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(ViewIds.btn_back_to_login_page).setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.btn_back_fragment_password_send).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_back_fragment_password_send -> {
                // Only the top entry is popped, and only when the stack has one.
                val count = fragmentManager!!.backStackEntryCount
                if (count > 0) {
                    fragmentManager!!.popBackStack()
                }
            }
            // Popping with a null name and INCLUSIVE removes every back stack entry, returning to
            // whatever the host showed before any entry was added.
            R.id.btn_back_to_login_page -> fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_password_send

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
