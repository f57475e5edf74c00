/*
 * Handles the profile edit screen's clicks by which: 0 pops the back stack and 1 validates and
 * submits the form. The submit first shows a non-cancelable progress dialog, then checks fourteen
 * required text fields. If all of them are non-empty, it reads fifteen fields, adding npwp, and
 * calls the presenter's service on an io thread. The result goes to EditProfileResponseHandler and
 * errors go to ReOpenErrorHandler, both on the main thread, and the subscription is added to the
 * presenter's disposables. If a required field is empty, the dialog is dismissed and a short toast
 * is shown. Any other code throws a NullPointerException.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.anko.AndroidDialogsKt;
import app.resource.ViewIds;
import app.attendance.fragment.ProfileEditFragment;
import app.attendance.presenter2.ReOpenErrorHandler;
import app.attendance.presenter2.EditProfileResponseHandler;
import app.attendance.presenter2.ProfilePresenter;

public final class ProfileSubmitClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a ProfileEditFragment, because both branches cast it to that type.
     */
    public final Object target;

    public ProfileSubmitClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ProfileEditFragment fragment = (ProfileEditFragment) this.target;
            FragmentActivity requireActivity = fragment.requireActivity();
            // The dialog goes up before validation, so the failure path below has to dismiss it
            // again.
            fragment.progressDialog = AndroidDialogsKt.indeterminateProgressDialog(requireActivity, "Submit Data...", null, null);
            ProgressDialog progressDialog = fragment.progressDialog;
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
            }
            // every required field must be filled in before submitting
            if (((EditText) fragment.findCachedView(ViewIds.et_name_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_email_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_personal_email_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_address_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_phone_home_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_phone_number_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_ktp_number_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_rekening_number_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_rekening_cabang_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_name_eci_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_status_eci_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_address_eci_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_phone_eci_profile)).getText().toString().length() != 0 && ((EditText) fragment.findCachedView(ViewIds.et_rekening_name_profile)).getText().toString().length() != 0) {
                ProfilePresenter presenter = fragment.mPresenter;
                String name = ((EditText) fragment.findCachedView(ViewIds.et_name_profile)).getText().toString();
                String email = ((EditText) fragment.findCachedView(ViewIds.et_email_profile)).getText().toString();
                String personalEmail = ((EditText) fragment.findCachedView(ViewIds.et_personal_email_profile)).getText().toString();
                String address = ((EditText) fragment.findCachedView(ViewIds.et_address_profile)).getText().toString();
                String phoneHome = ((EditText) fragment.findCachedView(ViewIds.et_phone_home_profile)).getText().toString();
                String phoneNumber = ((EditText) fragment.findCachedView(ViewIds.et_phone_number_profile)).getText().toString();
                String ktpNumber = ((EditText) fragment.findCachedView(ViewIds.et_ktp_number_profile)).getText().toString();
                // npwp is read and sent even when empty, because it is not validated above.
                String npwpNumber = ((EditText) fragment.findCachedView(ViewIds.et_npwp_number_profile)).getText().toString();
                String rekeningNumber = ((EditText) fragment.findCachedView(ViewIds.et_rekening_number_profile)).getText().toString();
                String rekeningName = ((EditText) fragment.findCachedView(ViewIds.et_rekening_name_profile)).getText().toString();
                String rekeningCabang = ((EditText) fragment.findCachedView(ViewIds.et_rekening_cabang_profile)).getText().toString();
                String nameEci = ((EditText) fragment.findCachedView(ViewIds.et_name_eci_profile)).getText().toString();
                String statusEci = ((EditText) fragment.findCachedView(ViewIds.et_status_eci_profile)).getText().toString();
                String addressEci = ((EditText) fragment.findCachedView(ViewIds.et_address_eci_profile)).getText().toString();
                String phoneEci = ((EditText) fragment.findCachedView(ViewIds.et_phone_eci_profile)).getText().toString();
                // subscribeOn(io) runs the request in the background and observeOn(mainThread)
                // delivers the results where views can be touched. All arguments are Strings, so
                // their order must match submitEditProfile's parameters exactly; a swap would
                // still compile.
                Disposable disposable = presenter.getService().submitEditProfile(name, email, personalEmail, address,
                        phoneHome, phoneNumber, ktpNumber, npwpNumber, rekeningNumber, rekeningName, rekeningCabang,
                        nameEci, statusEci, addressEci, phoneEci)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EditProfileResponseHandler(presenter), new ReOpenErrorHandler(presenter));
                // Keeping the disposable in the presenter's collection ties this subscription to
                // the presenter's other subscriptions.
                presenter.getDisposables().add(disposable);
                return;
            }
            // Validation failed, so the dialog shown above is closed before the toast, leaving the
            // screen usable.
            ProgressDialog pendingDialog = fragment.progressDialog;
            if (pendingDialog != null) {
                pendingDialog.dismiss();
            }
            FragmentActivity activity = fragment.requireActivity();
            Toast makeText = Toast.makeText(activity, "Masih ada data wajib yang kosong", 0);
            makeText.show();
        } else {
            // The back action is skipped when the fragment is detached and getFragmentManager
            // returns null.
            FragmentManager manager = ((ProfileEditFragment) this.target).getFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }
}
