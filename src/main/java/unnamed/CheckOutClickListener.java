/*
 * Dispatches two clicks on the check-out confirm screen by which. Code 0 hands the work to the
 * fragment's performCheckOut. Code 1 shows a short toast combining the localized location error
 * with a GPS and connection hint. Any other value throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvavan.pakuattendance.R;

import app.attendance.fragment.CheckOutConfirmFragment;

public final class CheckOutClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a CheckOutConfirmFragment, because both branches cast it to that type.
     */
    public final Object target;

    public CheckOutClickListener(int which, Object target) {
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
                Fragment fragment = (CheckOutConfirmFragment) this.target;
                // The message is the localized string followed by a fixed suffix about GPS and
                // connectivity, shown with duration 0 (short).
                String message = ((CheckOutConfirmFragment) this.target).getResources().getString(R.string.errorgetlocation)
                        + ", please make sure your GPS and connection is active";
                FragmentActivity requireActivity = fragment.requireActivity();
                Toast toast = Toast.makeText(requireActivity, message, 0);
                toast.show();
            }
        } else {
            ((CheckOutConfirmFragment) this.target).performCheckOut();
        }
    }
}
