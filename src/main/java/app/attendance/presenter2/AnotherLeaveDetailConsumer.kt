/*
 * Fills the read-only leave detail form from an AnotherLeaveDetailResponse. It stores the whole
 * response on the fragment as detail. It then writes the status, note, substitute and total days
 * into fields looked up through ViewIds, writes the leave dates in a form chosen by periodLeave,
 * and shows include32 only for status NEW.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resource.ViewIds
import app.attendance.fragment.AnotherLeaveDetailFragment
import com.galvavan.pakuattendance.data.response.AnotherLeaveDetailResponse
import io.reactivex.functions.Consumer

class AnotherLeaveDetailConsumer (private val presenter: AnotherLeaveDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as AnotherLeaveDetailResponse
        val view = presenter.view as AnotherLeaveDetailFragment
        view.detail = response

        val leaveDate = response?.data?.leaveDate
        val count = leaveDate?.size
        val leaveRequestQty = response?.data?.leaverequestQty
        // A null quantity becomes the text "null" in the template; for example, 3 gives "3"
        // followed by the fixed suffix.
        val totalLeave = "$leaveRequestQty" + " Hari"

        view.requireView().findViewById<TextView>(ViewIds.tv_status_another_leave_detail)
            .text = response?.data?.status

        view.requireView().findViewById<EditText>(ViewIds.et_type_leave_another_leave_detail)
            .setText(response?.data?.note)


        view.requireView().findViewById<EditText>(ViewIds.et_subtitute_leave_another_leave_detail)
            .setText(response?.data?.subtituteName)

        view.requireView().findViewById<EditText>(ViewIds.et_total_leave_another_leave_detail)
            .setText(totalLeave)

        if (response != null) {
            if(response.data.periodLeave == "day"){

                // joinToString separates with ", " by default, so dates A, B, C become "A, B, C".
                val dates = response.data.leaveDate.joinToString()

                view.requireView().findViewById<EditText>(ViewIds.et_calendar_leave_another_leave_detail)
                    .setText(dates)
            }

            // Any periodLeave other than "day" or "month" leaves the calendar field untouched.
            if(response.data.periodLeave == "month"){
                if (count != null) {
                    // Only the first and last dates are shown, around a fixed separator word: A,
                    // B, C gives A, the separator, then C, and a single date appears on both
                    // sides.
                    val dates = response.data.leaveDate[0] +
                            " sampai " +
                            response.data.leaveDate[count.minus(1)]

                    view.requireView().findViewById<EditText>(ViewIds.et_calendar_leave_another_leave_detail)
                        .setText(dates)
                }

            }
        }

        if(response?.data?.status == "NEW"){
            view.requireView().findViewById<View>(ViewIds.include32).visibility = View.VISIBLE
        }
        else{
            // Any other status, including null, hides include32.
            view.requireView().findViewById<View>(ViewIds.include32).visibility = View.GONE
        }
    }
}
