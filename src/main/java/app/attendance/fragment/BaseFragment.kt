/*
 * Abstract base for the app's fragments that inflates the layout a subclass names, runs dependency
 * injection before the framework's onCreate, and offers toolbar, fragment replacement and progress
 * dialog helpers. The inflated root is kept in a field, so setupToolbar only works after
 * onCreateView has run and before onDestroy clears it.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galvavan.pakuattendance.R
import dagger.android.support.AndroidSupportInjection
import org.jetbrains.anko.indeterminateProgressDialog

abstract class BaseFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; setupToolbar dereferences it with !!, so
     * calling that outside this window throws.
     */
    private var rootView: View? = null
    var lastClickTime: Long = 0

    protected abstract fun getLayoutResId(): Int

    /**
     * Drops views a subclass keeps; called when the location screens go away.
     */
    open fun clearViewCache() {}

    fun recordClick() {
        // A call within 2500 ms of the last recorded one returns without updating the time. For
        // example, calls at 10000 and 11000 ms keep 10000, and a call at 12600 ms stores 12600.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutResId(), container, false)
        return rootView
    }

    override fun onDestroy() {
        rootView?.let {
            rootView = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so lateinit fields such as a subclass presenter
        // are filled before subclass onCreate bodies use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    fun setupToolbar(id: Int, label: String, hasButtonBack: Boolean) {
        val toolbar = rootView!!.findViewById<Toolbar>(id)
        toolbar.title = label
        toolbar.setTitleTextColor(resources.getColor(android.R.color.white))
        if (hasButtonBack)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // Without this the fragment's options menu callbacks are not invoked, so toolbar menu
        // items would not show or react.
        setHasOptionsMenu(true)
    }

    // Both branches put the transaction on the back stack; only the entry name differs.
    fun replaceFragment(addBackStack: Boolean, id: Int, fragment: Fragment, tag: String) {
        // fragmentManager is null when the fragment is not attached, so this throws if called
        // then.
        fragmentManager!!.beginTransaction().run {
            if (addBackStack) {
                replace(id, fragment, tag)
                addToBackStack(tag)
            } else {
                replace(id, fragment, tag)
                addToBackStack(null)
            }

            commit()
        }
    }

    protected fun showProgressDialog(message: String, cancelable: Boolean): ProgressDialog {
        return requireActivity().indeterminateProgressDialog(message, null, null).apply {
            if (cancelable) this.setCancelable(true) else this.setCancelable(false)
        }
    }


}
