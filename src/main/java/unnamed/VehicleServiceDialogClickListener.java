/*
 * Handles the two buttons of a dialog for adding a vehicle service detail, chosen by which. Code 1
 * reads detail and cost from the activity's dialogView. Only when both are non-empty and the
 * activity holds a photoFile does it call addDetail with cost then detail and dismiss the dialog.
 * Otherwise it shows a short toast and leaves the dialog open. Code 0 deletes any pending photo
 * file and dismisses; any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvavan.pakuattendance.ui.activity.VehicleServiceAddEditDetailActivity;

import java.io.File;

import app.resource.ViewIds;

public final class VehicleServiceDialogClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a VehicleServiceAddEditDetailActivity; its dialogView and photoFile are read here.
     */
    public final Object target;
    /**
     * Must be an androidx AlertDialog, because both branches cast it to that type and dismiss it.
     */
    public final Object dialog;

    public VehicleServiceDialogClickListener(int which, Object target, Object dialog) {
        this.which = which;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            View detailDialogView = ((VehicleServiceAddEditDetailActivity) this.target).dialogView;
            EditText detailText = (EditText) detailDialogView.findViewById(ViewIds.et_detail_dialog_add_detail_vehicle_service);
            String detail = detailText.getText().toString();
            View costDialogView = ((VehicleServiceAddEditDetailActivity) this.target).dialogView;
            EditText costText = (EditText) costDialogView.findViewById(ViewIds.et_cost_dialog_add_detail_vehicle_service);
            // A missing photoFile falls through to the same toast as an empty field, and the
            // dialog stays open.
            if (costText.getText().toString().length() != 0 && detail.length() != 0) {
                VehicleServiceAddEditDetailActivity detailActivity = (VehicleServiceAddEditDetailActivity) this.target;
                if (detailActivity.photoFile != null) {
                    View dialogView = detailActivity.dialogView;
                    EditText cost = (EditText) dialogView.findViewById(ViewIds.et_cost_dialog_add_detail_vehicle_service);
                    // The cost is read from the view again and passed first, followed by the
                    // detail text.
                    detailActivity.addDetail(cost.getText().toString(), detail);
                    ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
                    return;
                }
            }
            Toast.makeText((VehicleServiceAddEditDetailActivity) this.target, "Masih ada field yang belum di isi", 0).show();
        } else {
            File photoFile = ((VehicleServiceAddEditDetailActivity) this.target).photoFile;
            if (photoFile != null) {
                // Only a non-null photo file is deleted, and the boolean result of delete is
                // ignored.
                photoFile.delete();
            }
            ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
        }
    }
}
