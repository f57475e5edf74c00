package app.attendance.fragment

import android.view.View

class DismissDialogListener(val owner:ProfileDetailFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        // Closes the profile detail by popping the back stack, not by dismissing a dialog.
        owner.fragmentManager?.popBackStack()
    }
}
