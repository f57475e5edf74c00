/*
 * Routes two clicks on the sick list screen by which. Code 0 pops the back stack when the fragment
 * has a manager. Code 1 replaces the container_fragment view with a new UserSickAddFragment built
 * with four null arguments. Any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.galvavan.pakuattendance.R;

import app.attendance.fragment.UserSickAddFragment;
import app.attendance.fragment.UserSickListFragment;

public final class UserSickListClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a UserSickListFragment, because both branches cast it to that type.
     */
    public final Object target;

    public UserSickListClickListener(int which, Object target) {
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
                ((UserSickListFragment) this.target).replaceFragment(false, R.id.container_fragment, UserSickAddFragment.Companion.newInstance(null, null, null, null), UserSickAddFragment.Companion.getTag());
            }
        } else {
            androidx.fragment.app.FragmentManager manager = ((UserSickListFragment) this.target).getFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }
}
