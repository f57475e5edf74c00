/*
 * Reacts to the cost-type spinner in the add-detail dialog. It writes the chosen detail, a type
 * code and an "other" flag into Ref holders, and shows or hides the free-text field.
 * VehicleCostSaveListener takes the same kinds of holders and reads them on save.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import app.resource.ViewIds
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity
import kotlin.jvm.internal.Ref

class VehicleCostItemSelectedListener(
        private val activity: VehicleCostAddEditDetailActivity,
        private val otherDetail: Ref.ObjectRef<String>,
        private val showOtherField: Ref.BooleanRef,
        private val typeCode: Ref.ObjectRef<String>

) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // do nothing
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when {
            // Position 0 is checked first, so it wins even over "Lainnya". It clears the detail,
            // which makes the save check fail, and leaves the fields' visibility unchanged.
            position==0->{
                otherDetail.element = ""

                showOtherField.element = false
                typeCode.element = "0"
            }

            // For "Lainnya", the type code becomes "1" and the detail is left as it is, to be read
            // from the text field on save.
            activity.spinnerItems[position] as String == "Lainnya" -> {
                showOtherField.element = true
                typeCode.element = "1"
                activity.dialogView!!.findViewById<TextView>(ViewIds.textView104).visibility =
                        View.VISIBLE
                activity.dialogView!!
                        .findViewById<EditText>(ViewIds.et_another_dialog_add_detail_vehicle_cost)
                        .visibility = View.VISIBLE

            }
            else -> {
                showOtherField.element = false
                typeCode.element = "0"
                activity.dialogView!!.findViewById<TextView>(ViewIds.textView104).visibility =
                        View.GONE
                activity.dialogView!!
                        .findViewById<EditText>(ViewIds.et_another_dialog_add_detail_vehicle_cost)
                        .visibility = View.GONE
                // For example, picking an entry "A" stores "A" as the detail, with type code "0".
                otherDetail.element = activity.spinnerItems[position] as String
            }

        }
    }
}
