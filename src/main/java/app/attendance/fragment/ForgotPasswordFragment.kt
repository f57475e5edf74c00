/*
 * Forgot-password screen whose three buttons all go through one onClick. Send moves on to the
 * password-sent screen, and the two back controls leave by popping the back stack.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import com.galvavan.pakuattendance.R
import kotlinx.android.synthetic.main.fragment_forgot_password.*

class ForgotPasswordFragment : BaseFragment(), View.OnClickListener{

    companion object {
        val TAG = ForgotPasswordFragment::class.java.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btn_send_forgot_password.setOnClickListener(this)
        btn_back_fragment_forgot_password.setOnClickListener(this)
        back_to_login_page_forgot_password.setOnClickListener(this)
    }
    override fun getLayoutResId() = R.layout.fragment_forgot_password

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_send_forgot_password -> {
                replaceFragment(true, R.id.container_fragment,
                    PasswordSendFragment.newInstance(), PasswordSendFragment.getTag())
            }
            R.id.btn_back_fragment_forgot_password -> {
                // Pops only when an entry exists; the login link below pops immediately without
                // that check. Both throw if the fragment has no fragmentManager.
                if (fragmentManager!!.backStackEntryCount > 0) {
                    fragmentManager!!.popBackStack()
                }
            }
            R.id.back_to_login_page_forgot_password -> {
                fragmentManager!!.popBackStackImmediate()
            }
        }

    }


}
