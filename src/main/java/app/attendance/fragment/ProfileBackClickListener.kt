/*
 * Pops the back stack on click and does nothing when the fragment has no manager.
 */
package app.attendance.fragment

import android.view.View

class ProfileBackClickListener(private val owner: ProfileFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    owner.fragmentManager?.popBackStack()
  }
}
