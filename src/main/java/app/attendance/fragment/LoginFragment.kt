/*
 * Login screen that checks both credential fields are filled and hands them to LoginPresenter
 * together with a Firebase token. onCreate attaches this fragment as the presenter's view and
 * requests the Firebase instance ID. The button clicks then either start a login or open the
 * password-reset page in a browser. Login failures come back through showError.
 */
package app.attendance.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.attendance.presenter2.LoginPresenter
import app.callback.LoginView
import app.storage.prefs.SaveSharedPreferences
import app.util.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.galvavan.pakuattendance.R

/**
 * Login screen.
 */
class LoginFragment : BaseFragment(), LoginView, View.OnClickListener {

    /**
     * This must be assigned before onCreate runs, or accessing it there throws.
     */
    lateinit var mPresenter: LoginPresenter

    // Shared preference
    lateinit var preferences: SaveSharedPreferences

    /**
     * This stays null until it is assigned. While it is null, login sends a fixed placeholder
     * string instead of a token.
     */
    var firebaseToken: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_login).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_forgot_password).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter calls back into this view, for example showError, so it is linked before
        // any login can start.
        mPresenter.view = this

        // The completion listener receives this fragment, so it can act on it once the instance-ID
        // request finishes.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(InstanceIdListener(this))
    }

    /**
     * Nothing is shown when the fragment has no view, so errors after teardown are silently
     * dropped.
     */
    override fun showError(throwable: Throwable) {
        if (view != null) {
            Toast.makeText(requireActivity(), throwable.message.toString(), Toast.LENGTH_SHORT).show()
            Snackbar.make(requireView(), "Login Gagal, Coba Lagi", Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // The keyboard is hidden before validation so the error messages stay visible.
                activity?.run { hideKeyboard(this, requireView()) }

                // Each empty field gets its own error, so when both are blank both fields are
                // marked and no login starts.
                if (requireView().findViewById<TextInputEditText>(R.id.tiet_username).text.isNullOrEmpty())
                    requireView().findViewById<TextInputLayout>(R.id.ti_username).error = getString(R.string.must_filled)
                if (requireView().findViewById<TextInputEditText>(R.id.tiet_password).text.isNullOrEmpty())
                    requireView().findViewById<TextInputLayout>(R.id.ti_password).error = getString(R.string.must_filled)

                if (!requireView().findViewById<TextInputEditText>(R.id.tiet_username).text.isNullOrEmpty() &&
                    !requireView().findViewById<TextInputEditText>(R.id.tiet_password).text.isNullOrEmpty()) {

                    val username = requireView().findViewById<TextInputEditText>(R.id.tiet_username).text.toString()
                    val password = requireView().findViewById<TextInputEditText>(R.id.tiet_password).text.toString()
                    // A token that has not arrived yet does not block login; the placeholder is
                    // sent in its place.
                    if (firebaseToken == null) {
                        mPresenter.login(
                            username,
                            password,
                            "failed get firebase id"
                        )
                    } else {
                        mPresenter.login(
                            username,
                            password,
                            firebaseToken!!
                        )
                    }
                }
            }
            R.id.btn_forgot_password -> {
                // A fixed reset-page URL is opened by whatever app handles ACTION_VIEW for it.
                val url = "https://portal.example/hris/index.php/login/forget"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    companion object {
        val TAG = LoginFragment::class.java.simpleName
        fun newInstance() = LoginFragment()

        fun getTag(): String {
            return TAG
        }
    }
}
