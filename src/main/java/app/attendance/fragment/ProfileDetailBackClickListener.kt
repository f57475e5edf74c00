package app.attendance.fragment

import android.view.View

/**
 * Keeps the detail fragment only so it can reach that fragment's manager when clicked.
 */
class ProfileDetailBackClickListener(val owner:ProfileDetailFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        // Closes the profile detail by popping the back stack.
        owner.fragmentManager?.popBackStack()
    }
}
