package app.attendance.presenter2

import app.network.api.ApiClient
import app.callback.UserPermitDetailContract
import app.callback.UserPermitDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the permit types and purposes and cancels a permit for the permit detail; the consumers
 * read the view through getView. mView must be set before getView is called.
 */
class UserPermitDetailPresenter : UserPermitDetailContract {

    lateinit var mView: UserPermitDetailView
    /**
     * Backed by mView, so getting view before either is set throws.
     */
    var view: UserPermitDetailView
        get() = mView
        set(value) { mView = value }
    val mService = ApiClient.getInstance().buildRetrofit(true)
    private val mDisposables = CompositeDisposable()
    /**
     * The same container the requests are added to, so clearing it cancels any pending load or
     * cancel.
     */
    val disposables: CompositeDisposable get() = mDisposables

    /**
     * Loads the permit types; the handler picks the one of the shown permit.
     */
    fun loadTypePermit() {
        // Both loads send their failures to PermitErrorCallback.
        mDisposables.add(
            mService.getTypePermit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermitTypeHandler(this), PermitErrorCallback(this))
        )
    }

    /**
     * Loads the permit purposes; the callback picks the one of the shown permit.
     */
    fun loadPurposePermit() {
        mDisposables.add(
            mService.getPurposePermit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypePermitCallback(this), PermitErrorCallback(this))
        )
    }

    /**
     * Cancels the user's permit request with this id.
     */
    fun cancelPermit(id: String?) {
        // A null id throws here, before any request is built or sent.
        mDisposables.add(
            mService.sendCancel("permit", id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApprovalSuccessHandler(this), PermitFailureCallback(this))
        )
    }
}
