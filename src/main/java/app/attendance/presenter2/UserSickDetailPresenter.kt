/*
 * Starts the lookups behind the sick detail screen. Each method makes one REST call on an io
 * thread and observes it on the main thread. The result or error goes to a consumer built with
 * this presenter, and the subscription is added to disposables, so disposing them stops every
 * pending lookup.
 */
package app.attendance.presenter2

import app.callback.SickDetailView
import app.callback.UserSickDetailContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserSickDetailPresenter : UserSickDetailContract {

    /**
     * As a lateinit property, reading view before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SickDetailView
    val mService: RestService get() = restService
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()


    /**
     * The sick type of the shown request; typeId only names it, the whole list is matched.
     */
    fun getSickTypeName(typeId: String) {
        // Errors here go to the toast consumer, while the two disease lookups below report errors
        // through the dialog consumer.
        disposables.add(
            restService.getSickType()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickTypeConsumer(this), SickDetailErrorToastConsumer(this))
        )
    }

    /**
     * diseaseId is never sent. The full disease name list is fetched and handed to
     * SickDiseaseMatchConsumer.
     */
    fun getSickNameMatch(diseaseId: String) {
        disposables.add(
            restService.getNameSick()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickDiseaseMatchConsumer(this), SickDetailErrorDialogConsumer(this))
        )
    }

    /**
     * This is the only lookup that passes its id to the server request.
     */
    fun getSickDetailName(diseaseId: String) {
        disposables.add(
            restService.getSickDetailName(diseaseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickDiseaseConsumer(this), SickDetailErrorDialogConsumer(this))
        )
    }
}
