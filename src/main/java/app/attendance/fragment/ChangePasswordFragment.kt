/*
 * Shows a confirmation dialog on submit and leaves the sending to ChangePasswordClickListener,
 * which is given this fragment. The presenter must be assigned before onCreate links it to the
 * view, and its pending disposables are cleared when the fragment is destroyed.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.attendance.presenter2.ChangePasswordPresenter
import app.callback.ChangePasswordView
import app.resource.ViewIds
import com.galvavan.pakuattendance.R

/**
 * Changes the password: the old and the new one are sent after the user confirms.
 */
class ChangePasswordFragment : BaseFragment(), ChangePasswordView, View.OnClickListener {

    lateinit var mPresenter: ChangePasswordPresenter

    // The confirmation shown before sending; its buttons close it.
    var dialog: AlertDialog? = null

    companion object {
        val TAG = ChangePasswordFragment::class.java.simpleName

        fun newInstance() = ChangePasswordFragment()

        fun getTag(): String = TAG
    }

    override fun getLayoutResId() = R.layout.fragment_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.view = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.change_password), true)
        // The toolbar's navigation icon goes back through ToolbarBackListener.
        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ToolbarBackListener(this))
        view.findViewById<Button>(ViewIds.button_submit_change_password).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the submit button has this listener, so each click opens a fresh confirmation and
        // replaces the stored dialog.
        dialog = AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.change_password_confirm))
            .setPositiveButton(getString(R.string.yes), ChangePasswordClickListener(this))
            .setNegativeButton(getString(R.string.no), DialogDismissClickListener)
            .show()
    }

    override fun onDestroy() {
        mPresenter.disposables.clear()
        super.onDestroy()
    }
}
