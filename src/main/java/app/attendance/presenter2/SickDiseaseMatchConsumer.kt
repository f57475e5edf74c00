/*
 * Matches the loaded disease list against the sick-leave detail's disease id and shows the
 * matching disease name.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserSickDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse
import io.reactivex.functions.Consumer

class SickDiseaseMatchConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val sickName = t as SickDiseaseNameResponse
        val f = presenter.view as UserSickDetailFragment
        if (f.view != null) {
            if (sickName != null) {
                // Ids are compared as Ints; the first match is stored and shown, then the loop
                // stops. With ids 3, 7, 9 and a detail id of 7, the second entry wins.
                for (i in sickName.data.indices) {
                    if (sickName.data[i].diseaseId.toInt() ==
                        f.sickDetail!!.diseaseId!!.toInt()) {
                        f.sickNameData = sickName.data[i]
                        f.requireView().findViewById<EditText>(ViewIds.et_sick_name).setText(
                            sickName.data[i].diseaseName)
                        break
                    }
                }
            }
            // Runs whether or not a match was found.
            f.checkDataLoaded()
        }
    }
}
