/*
 * Routes two clicks on the leave list screen by which. Code 0 pops the back stack when the
 * fragment has a manager. Code 1 replaces the container_fragment view with a new
 * UserLeaveAddFragment built from a null argument and tagged with that class's tag. Any other code
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.galvavan.pakuattendance.R;

import app.attendance.fragment.UserLeaveAddFragment;
import app.attendance.fragment.UserLeaveListFragment;

public final class UserLeaveListClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a UserLeaveListFragment, because both branches cast it to that type.
     */
    public final Object target;

    public UserLeaveListClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((UserLeaveListFragment) this.target).replaceFragment(false, R.id.container_fragment, UserLeaveAddFragment.Companion.newInstance(null), UserLeaveAddFragment.Companion.getTag());
                return;
            }
        } else {
            androidx.fragment.app.FragmentManager manager = ((UserLeaveListFragment) this.target).getFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }
}
