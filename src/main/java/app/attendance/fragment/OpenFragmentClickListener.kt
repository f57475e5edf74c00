package app.attendance.fragment

import android.view.View
import com.galvavan.pakuattendance.R

internal class OpenFragmentClickListener(
    private val owner: SettingsFragment
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Passing false is how this listener calls replaceFragment when swapping in the target
        // screen.
        owner.replaceFragment(false, R.id.container_fragment, TargetFragment.newInstance(), TargetFragment.TAG)
    }
}
