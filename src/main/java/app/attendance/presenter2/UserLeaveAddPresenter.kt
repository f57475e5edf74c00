/*
 * Fetches the substitute person list for the leave-add screen on the IO scheduler. On the main
 * thread it appends the result to the fragment's substitutePersons, or passes errors to
 * onLeaveError. view is public, and callbacks such as ApprovalSendCallback and
 * ApprovalErrorCallback reach the fragment through it.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import app.callback.LeaveDatePickerListener
import app.callback.UserLeaveAddContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserLeaveAddPresenter : UserLeaveAddContract {
    val restService: RestService = ApiClient.getInstance().buildRetrofit(false)
    val subscriptions = CompositeDisposable()

    lateinit var view: LeaveDatePickerListener

    /**
     * Results are appended, not replaced, so two calls add the list twice. Nothing is added while
     * substitutePersons is null.
     */
    fun loadSubstitutePerson() {
        subscriptions.add(
            restService.getSubstitutePerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: SubstitutePersonResponse ->
                        (view as UserLeaveAddFragment).substitutePersons?.addAll(response.data)
                    },
                    { error: Throwable ->
                        (view as UserLeaveAddFragment).onLeaveError(error)
                    },
                ),
        )
    }
}
