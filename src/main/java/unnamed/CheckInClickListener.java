/*
 * Handles two clicks on the check-in confirm screen, chosen by which: 0 submits the check-in and 1
 * shows a location error toast. The submit runs only when the fragment's pendingRefresh flag is
 * set. It reads the location label, shows a non-cancelable progress dialog and builds the extra
 * info string. It then passes the user id, notes and the fragment's stored coordinates, time,
 * shift, area status and photo path to the presenter. Any other which value throws a
 * NullPointerException.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.galvavan.pakuattendance.App;
import com.galvavan.pakuattendance.R;

import org.jetbrains.anko.AndroidDialogsKt;
import app.resource.ViewIds;
import app.storage.prefs.SaveSharedPreferences;
import app.attendance.fragment.CheckInConfirmFragment;
import app.attendance.presenter2.CheckInPresenter;

public final class CheckInClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a CheckInConfirmFragment, because both branches cast it to that type.
     */
    public final Object target;

    public CheckInClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                // throw null raises a NullPointerException for any code other than 0 or 1.
                throw null;
            }
            Fragment fragment = (CheckInConfirmFragment) this.target;
            // The localized error text gets a fixed GPS and connection hint appended, and the
            // message is shown as a short toast (duration 0).
            String message = ((CheckInConfirmFragment) this.target).getResources().getString(R.string.errorgetlocation)
                    + ", please make sure your GPS and connection is active";
            FragmentActivity requireActivity = fragment.requireActivity();
            Toast toast = Toast.makeText(requireActivity, message, 0);
            toast.show();
            return;
        }
        CheckInConfirmFragment checkInConfirmFragment = (CheckInConfirmFragment) this.target;
        // When pendingRefresh is false, nothing is submitted and a short retry toast is shown
        // instead.
        if (checkInConfirmFragment.pendingRefresh) {
            String location;
            // The location falls back to an empty string when the label view is missing or its
            // text is null or empty, so the presenter never receives a null location.
            if ((TextView) checkInConfirmFragment.findCachedViewById(ViewIds.tv_outconfirm_location) != null) {
                CharSequence locationText = ((TextView) checkInConfirmFragment.findCachedViewById(ViewIds.tv_outconfirm_location)).getText();
                if (locationText != null && locationText.length() != 0) {
                    location = ((TextView) checkInConfirmFragment.findCachedViewById(ViewIds.tv_outconfirm_location)).getText().toString();
                } else {
                    location = "";
                }
            } else {
                location = "";
            }
            FragmentActivity requireActivity = checkInConfirmFragment.requireActivity();
            // The dialog is stored on the fragment and then made non-cancelable, so the user
            // cannot dismiss it while the request is pending.
            checkInConfirmFragment.progressDialog = AndroidDialogsKt.indeterminateProgressDialog(requireActivity, "Checking in...", null, null);
            ProgressDialog progressDialog = checkInConfirmFragment.progressDialog;
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
            }
            // extra info: app version, device model and Android release
            StringBuilder builder = new StringBuilder();
            PackageManager packageManager = App.Companion.getInstance().getPackageManager();
            String versionName;
            // If the package lookup fails, the error is logged and the version is left empty, so
            // the check-in still goes ahead.
            try {
                versionName = packageManager.getPackageInfo(App.Companion.getInstance().getPackageName(), 0).versionName;
            } catch (Exception e) {
                Log.d("CommonUtil:getVersion", e.toString());
                versionName = "";
            }
            StringBuilder versionBuilder = builder.append(versionName).append("||Device:");
            String deviceName;
            try {
                deviceName = Build.MODEL;
            } catch (Exception e) {
                deviceName = "";
            }
            StringBuilder deviceBuilder = versionBuilder.append(deviceName).append("||Android:");
            String androidVersion;
            try {
                androidVersion = Build.VERSION.RELEASE;
            } catch (Exception e) {
                androidVersion = "";
            }
            // For example, version 1.2, model X and release 10 give "1.2||Device:X||Android:10",
            // followed directly by the fragment's extraText.
            checkInConfirmFragment.extraInfo = deviceBuilder.append(androidVersion).append(checkInConfirmFragment.extraText).toString();
            CheckInPresenter presenter = checkInConfirmFragment.mPresenter;
            SaveSharedPreferences preference = checkInConfirmFragment.checkInHelper;
            int userId = preference.getUserId();
            String notes = ((EditText) checkInConfirmFragment.findCachedViewById(ViewIds.et_notes_in)).getText().toString();
            LatLng currentLatLng = checkInConfirmFragment.currentLatLng;
            // currentLatLng is dereferenced without a check, so it must already be set on the
            // fragment when this branch runs.
            presenter.submitCheckIn(userId, notes, currentLatLng.latitude, currentLatLng.longitude, location, checkInConfirmFragment.checkInTime, checkInConfirmFragment.extraInfo, checkInConfirmFragment.shiftId, 2, checkInConfirmFragment.areaStatus, checkInConfirmFragment.photoPath);
        } else {
            FragmentActivity requireActivity2 = checkInConfirmFragment.requireActivity();
            Toast toast = Toast.makeText(requireActivity2, "Coba lagi", 0);
            toast.show();
        }
    }
}
