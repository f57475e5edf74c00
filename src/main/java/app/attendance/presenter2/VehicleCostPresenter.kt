/*
 * Sends vehicle-cost deletions and submissions to the REST service on the io scheduler and reports
 * each result on the main thread through mView callbacks. submitVehicleCost flattens the header
 * fields and four parallel per-line lists into one multipart map with indexed keys, then sends it
 * together with the photo parts. mView must be assigned before a result arrives, because it is
 * lateinit.
 */
package app.attendance.presenter2

import app.callback.VehicleCostContract
import app.callback.VehicleCostDetailCallback
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VehicleCostPresenter : VehicleCostContract {

    lateinit var mView: VehicleCostDetailCallback
    var view: VehicleCostDetailCallback
        get() = mView
        set(value) { mView = value }
    val mService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Deletes a saved cost line; the view removes the row at that position once the server agrees.
     */
    fun deleteVehicleCost(id: String, position: Int) {
        // Success goes to VehicleCostResponseHandler along with the row position, and failure goes
        // to onDeleteFailed.
        disposables.add(
            mService.deleteVehicleCost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleCostResponseHandler(this, position), { throwable -> mView.onDeleteFailed(throwable) })
        )
    }

    override fun submitVehicleCost(
        id: RequestBody, totalCost: RequestBody, detailId: RequestBody,
        mPlatNumber: RequestBody, startKm: RequestBody, endKm: RequestBody, listId: ArrayList<String>, listCost: ArrayList<Int>,
        listDetail: ArrayList<String>, listAnother: ArrayList<String>, listPhoto: ArrayList<MultipartBody.Part>
    ) {
        // Header fields go under the field names the submit endpoint reads.
        val map: HashMap<String, RequestBody> = hashMapOf()
        map["cost_trip_id"] = id
        map["num_total"] = totalCost
        map["req_det_id"] = detailId
        map["plat_no"] = mPlatNumber
        map["start_km"] = startKm
        map["end_km"] = endKm

        // listId sets the number of lines, so listCost, listDetail and listAnother need at least
        // that many elements or get throws IndexOutOfBoundsException. For example, two lines add
        // keys such as biaya[0] and biaya[1], giving 6 header entries plus 8 line entries, 14 in
        // all.
        for (i in 0 until listId.size) {
            val list_id: RequestBody =
                RequestBody.create(MediaType.parse("text"), listId[i])
            val list_cost: RequestBody =
                RequestBody.create(MediaType.parse("text"), listCost[i].toString())
            val list_detail: RequestBody =
                RequestBody.create(MediaType.parse("text"), listDetail[i])
            val list_another: RequestBody =
                RequestBody.create(MediaType.parse("text"), listAnother[i])
            map["cost_trip_id_det[$i]"] = list_id
            map["biaya[$i]"] = list_cost
            map["keterangan[$i]"] = list_detail
            map["lainnya[$i]"] = list_another
        }

        // The photo parts travel beside the map in the same multipart request. The response goes
        // to onVehicleCostSubmitted, and errors go to onSubmitFailed.
        val disposable = mService.submitVehicleCostPart(listPhoto, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> mView.onVehicleCostSubmitted(response) },
                { throwable -> mView.onSubmitFailed(throwable) }
            )
        disposables.add(disposable)
    }

}
