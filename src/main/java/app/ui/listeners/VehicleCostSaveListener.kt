/*
 * Save button of the add-detail dialog. It checks that the cost, the detail and a photo are all
 * present, then passes the cost text, detail and type code to activity.addDetail and closes the
 * dialog. Otherwise it shows a toast and keeps the dialog open.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.resource.ViewIds
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity
import kotlin.jvm.internal.Ref

class VehicleCostSaveListener(
        private val activity: VehicleCostAddEditDetailActivity,
        private val showOtherField: Ref.BooleanRef,
        private val detailRef: Ref.ObjectRef<String>,
        private val typeCodeRef: Ref.ObjectRef<String>,
        private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When the "other" entry is chosen, the typed text replaces the detail held in detailRef.
        if(showOtherField.element){
            detailRef.element=activity.dialogView!!
                    .findViewById<EditText>(ViewIds.et_another_dialog_add_detail_vehicle_cost)
                    .text.toString()
        }

        if(activity.dialogView!!.findViewById<EditText>(ViewIds.et_cost_dialog_add_detail_vehicle_cost).text.isNotEmpty()
                && detailRef.element!!.isNotEmpty()
                && activity.photoFile!=null){
            Log.d("aaadddd", detailRef.element!!)
            // For example, cost "5000", other text "Parkir" and type code "1" give the call
            // addDetail("5000", "Parkir", "1"). The cost is passed as raw text.
            activity.addDetail(
                    activity.dialogView!!
                            .findViewById<EditText>(ViewIds.et_cost_dialog_add_detail_vehicle_cost)
                            .text.toString(),
                    detailRef.element!!,
                    typeCodeRef.element)
            dialog.dismiss()
        }else{
            Toast.makeText(activity,"Masih ada field yang belum di isi",Toast.LENGTH_SHORT).show()
        }
    }

}
