/*
 * Fills the sick-leave form's pick lists held by UserSickAddFragment: one request loads the
 * disease names, and another loads the details for a chosen name. Each request runs on an IO
 * thread and replaces the fragment's list contents on the main thread. On failure it toasts the
 * error message if the fragment still has a view, and every subscription is kept in disposables.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserSickAddFragment
import app.callback.SickDiseaseContract
import app.callback.SickDiseaseView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SickDiseasePresenter : SickDiseaseContract {

    lateinit var view: SickDiseaseView
    val service: RestService = ApiClient.getInstance()
        .buildRetrofit(isRetry = false)

    val disposables = CompositeDisposable()
    override fun loadSickNames() {
        val disposable : Disposable = service.getNameSick()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The lists are read with !!, so a null sickDiseaseNames or sickDiseases on the
                // fragment throws NullPointerException here.
                val vieww = (view as UserSickAddFragment)
                // a fresh name list also invalidates the loaded disease details
                if (vieww.sickDiseaseNames!!.isNotEmpty()) {
                    // When the name list is empty, nothing is cleared, so any disease details
                    // already loaded stay in place.
                    vieww.sickDiseaseNames!!.clear()
                    vieww.sickDiseases!!.clear()
                }
                vieww.sickDiseaseNames!!
                    .addAll(it.data)

            }, {
                val vieww = (view as UserSickAddFragment)
                if (vieww.view != null) {
                    // A throwable without a message gives the text "null", since toString on a
                    // null reference returns that string.
                    val toastMessage: String = it?.message.toString()
                    Toast.makeText(vieww.requireActivity(), toastMessage, Toast.LENGTH_SHORT).show()
                }

            })
        disposables.add(disposable)
    }


    override fun loadSickDetail(id: String) {
        val disposable: Disposable = service.getSickDetailName(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Whatever details the fragment already holds are dropped and replaced by the list
                // returned for id.
                val vieww = (view as UserSickAddFragment)
                if (vieww.sickDiseases!!.isNotEmpty()) {
                    vieww.sickDiseases!!.clear()
                }
                vieww.sickDiseases!!
                    .addAll(it.data)
            }, {
                val vieww = (view as UserSickAddFragment)
                if (vieww.view != null) {
                    val toastMessage: String = it?.message.toString()
                    Toast.makeText(vieww.requireActivity(), toastMessage, Toast.LENGTH_SHORT).show()
                }

            })
        disposables.add(disposable)
    }

}
