/*
 * Picks the disease entry that matches the loaded sick detail, shows its type in the detail field
 * and then lets the fragment check whether loading is done.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserSickDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.SickDiseaseResponse
import io.reactivex.functions.Consumer

class SickDiseaseConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(response: Any?) {
        val typedResponse = response as SickDiseaseResponse?
        val currentView = presenter.view as UserSickDetailFragment
        if (currentView.view != null) {
            // A null response skips the search, but checkDataLoaded still runs below.
            if (typedResponse != null) {
                for (i in typedResponse.data.indices) {
                    val nameId = typedResponse.data[i].diseaseDetailId.toInt()
                    // sickDetail must already be set by UserSickDetailConsumer or the !! throws.
                    // If its diseaseDetailId is null, idSick is null and no entry can match.
                    val idSick = currentView.sickDetail!!.diseaseDetailId?.toInt()
                    if (nameId == idSick) {
                        currentView.sickData = typedResponse.data[i]
                        currentView.requireView().findViewById<EditText>(ViewIds.et_sick_detail)
                            .setText(typedResponse.data[i].diseaseType)
                        // Stops at the first match, so a later entry with the same id is ignored.
                        break
                    }
                }
            }
            currentView.checkDataLoaded()
        }
    }
}
