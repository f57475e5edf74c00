/*
 * Loads substitute persons and other-leave types from the REST service for the other-leave form,
 * and appends each result to the lists held by the UserLeaveAddOtherFragment that mView is cast
 * to. When the fragment was opened with bundle data, each load also picks the entry that matches
 * the saved leave detail, stores it on the fragment and writes its label into the matching
 * EditText. Both requests run on the io scheduler and deliver on the main thread, and each
 * subscription is kept in disposables. mView must be assigned before either load runs, because it
 * is lateinit and is cast inside every callback.
 */
package app.attendance.presenter2

import android.widget.EditText
import app.attendance.fragment.UserLeaveAddOtherFragment
import app.callback.AnotherLeaveContract
import app.callback.AnotherLeaveView
import app.network.api.ApiClient
import app.resource.ViewIds
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AnotherLeavePresenter : AnotherLeaveContract {

    /**
     * Reading mView before it is assigned throws UninitializedPropertyAccessException; the view
     * property only forwards to it.
     */
    lateinit var mView: AnotherLeaveView
    var view: AnotherLeaveView
        get() = mView
        set(value) { mView = value }
    /**
     * Each presenter instance builds its own RestService through buildRetrofit(true).
     */
    val mService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadSubstitutePerson() {
        val disposable =
            mService.getSubstitutePerson().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val fragment: UserLeaveAddOtherFragment = mView as UserLeaveAddOtherFragment
                    // addAll appends, so a second load adds the entries again. A null
                    // substitutePersons list skips the add. A null response fails at !!, and
                    // RxJava then passes that exception to the error consumer.
                    fragment.substitutePersons?.addAll(response!!.data)
                    if (fragment.hasBundleData) {
                        for (i in fragment.substitutePersons!!.indices) {
                            // Matches employeeId against leaveDetail.subtituteId. The first match
                            // wins, and break stops the scan.
                            if (fragment.substitutePersons!![i].employeeId == fragment.leaveDetail?.subtituteId) {
                                fragment.substitutePerson = fragment.substitutePersons!![i]
                                val substitutePerson: String =
                                    (fragment.substitutePerson!!.name.toString() + " - " + fragment.substitutePerson!!.departmentName)
                                fragment.requireView().findViewById<EditText>(ViewIds.et_leave_other_subtitute).setText(substitutePerson)
                                break
                            }
                        }
                    }
                }, { (mView as UserLeaveAddOtherFragment).handleSubmitError(it) })
        disposables.add(disposable)
    }

    override fun loadAnotherLeaveType() {
        val disposable =
            mService.getAnotherLeaveType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response != null) {
                        val fragment: UserLeaveAddOtherFragment = mView as UserLeaveAddOtherFragment
                        fragment.leaveTypes.addAll(response.data)
                        if (fragment.hasBundleData) {
                            for (i in fragment.leaveTypes.indices) {
                                // Matches idMasterOLeave against the saved oLeaveType, and the
                                // first match ends the loop.
                                if (fragment.leaveTypes[i].idMasterOLeave == fragment.leaveDetail?.oLeaveType) {
                                    fragment.leaveType = fragment.leaveTypes[i]
                                    // Only the "day" and "month" periods write a label, for
                                    // example name X with qtyDayOLeave 3 and period "day" gives "X
                                    // - 3 Hari". For any other period, leaveType is still set but
                                    // the field stays unchanged.
                                    if (fragment.leaveType?.periodOLeave == "day") {
                                        val line: String =
                                            "${fragment.leaveType?.nameMasterOLeave} - ${fragment.leaveType?.qtyDayOLeave}" + " Hari"
                                        fragment.requireView().findViewById<EditText>(ViewIds.et_leave_type).setText(line)
                                    }
                                    if (fragment.leaveType?.periodOLeave == "month") {
                                        val line: String =
                                            "${fragment.leaveType?.nameMasterOLeave} - ${fragment.leaveType?.qtyDayOLeave}" + " Bulan"
                                        fragment.requireView().findViewById<EditText>(ViewIds.et_leave_type).setText(line)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }, { (mView as UserLeaveAddOtherFragment).handleLoadError(it) })
        disposables.add(disposable)
    }
}
