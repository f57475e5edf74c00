/*
 * Cancel button of the add-detail dialog. It deletes any photo file taken for the entry from disk,
 * then closes the dialog.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity

class VehicleCostCancelListener(
        private val activity: VehicleCostAddEditDetailActivity,
        private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(activity.photoFile!=null){
            activity.photoFile?.delete()
        }
        dialog.dismiss()
    }

}
