/*
 * Handles clicks on the attendance image screen. Depending on the code, it either pops the
 * fragment back stack or opens a full-size image dialog for one of the fragment's two stored photo
 * URLs.
 */
package unnamed;

import android.view.View;

import app.attendance.dialog.ImageFullDialog;
import app.attendance.fragment.ImageAttendanceFragment;

public final class ImageAttendanceClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    public final Object target;

    public ImageAttendanceClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        // This listener accepts three codes: 0 uses the manager, 1 shows the check-in photo and 2
        // shows the check-out photo.
        if (i != 0) {
            if (i == 1) {
                // Both photo branches pass the same mode value 1 to newInstance and differ only in
                // the URL they pass.
                ImageFullDialog.Factory.newInstance(((ImageAttendanceFragment) this.target).photoInUrl, 1).showIn((ImageAttendanceFragment) this.target);
            } else if (i == 2) {
                ImageFullDialog.Factory.newInstance(((ImageAttendanceFragment) this.target).photoOutUrl, 1).showIn((ImageAttendanceFragment) this.target);
            } else {
                // Any code outside 0..2 ends here with a NullPointerException.
                throw null;
            }
        } else {
            androidx.fragment.app.FragmentManager manager = ((ImageAttendanceFragment) this.target).getFragmentManager();
            // getFragmentManager returns null when the fragment is not attached, and in that case
            // the pop is skipped.
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }
}
