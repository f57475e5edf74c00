/*
 * Sends a user's permit request, new or edited, as a multipart upload of a file part plus text
 * fields. Both send methods build the parts through ApiClient and post them through the same
 * sendPermitReq call on an IO thread. The response or error comes back on the main thread to
 * UserPermitAddFragment, and each subscription joins the shared disposables.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserPermitAddFragment
import app.callback.PermitContract
import app.callback.PermitView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PermitPresenter : PermitContract {

    /**
     * UserPermitAddFragment assigns this in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: PermitView
    /**
     * The client is built with isRetry = false, while VehicleServicePresenter builds its own with
     * isRetry = true.
     */
    val service: RestService = ApiClient.getInstance()
        .buildRetrofit(isRetry = false)

    val disposables = CompositeDisposable()


    /**
     * Numeric arguments are sent as their decimal text, so typePermit 2 and user_id 45 become "2"
     * and "45"; imagePath may be null and is passed to createFilePart as is.
     */
    override fun sendPermitRequest(
        typePermit: Int,
        subTypePermit: Int,
        date: String,
        date2: String,
        user_id: Int,
        time_from: String,
        time_to: String,
        imagePath: String?,
        note: String
    ) {

        val body = ApiClient.createFilePart("permitfile", imagePath)

        val params = ApiClient.createPermitBody(
            typePermit.toString(),
            subTypePermit.toString(),
            date,
            date2,
            user_id.toString(),
            time_from,
            time_to,
            note
        )

        // The casts to UserPermitAddFragment throw ClassCastException if view holds any other
        // PermitView.
        val disposable: Disposable = service.sendPermitReq(body, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (view as UserPermitAddFragment).showApprovalResult(it)
            },

                {
                    ((view as UserPermitAddFragment).showError(it))
                })
        // The subscription is kept in disposables, which UserPermitAddFragment clears in onDestroy.
        disposables.add(disposable)

    }

    /**
     * Follows the same flow as sendPermitRequest, but the parameters come from
     * createPermitUpdateBody and also carry id; that extra id is the only difference in what
     * reaches sendPermitReq.
     */
    override fun sendPermitRequestWithId(
        typePermit: Int,
        subTypePermit: Int,
        date: String,
        date2: String,
        user_id: Int,
        time_from: String,
        time_to: String,
        imagePath: String?,
        note: String, id: String
    ) {

        val body = ApiClient.createFilePart("permitfile", imagePath)

        val params = ApiClient.createPermitUpdateBody(
            typePermit.toString(),
            subTypePermit.toString(),
            date,
            date2,
            user_id.toString(),
            time_from,
            time_to,
            note,
            id
        )

        val disposable: Disposable = service.sendPermitReq(body, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                (view as UserPermitAddFragment).showApprovalResult(it)

            }, {
                ((view as UserPermitAddFragment).showError(it))
            })
        disposables.add(disposable)
    }


}
