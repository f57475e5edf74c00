/*
 * Talks to the vehicle-service endpoints on behalf of a VehicleCostCallback view: it loads the
 * vehicle list, fetches one service's detail, deletes a saved detail line and submits a new
 * service as a multipart upload. Every call runs on an IO thread, returns on the main thread and
 * is added to the private disposables. Results go either to consumer classes or straight to view
 * callbacks.
 */
package app.attendance.presenter2

import app.callback.VehicleCostCallback
import app.callback.VehicleServiceContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

class VehicleServicePresenter : VehicleServiceContract {

    lateinit var view: VehicleCostCallback

    private val service: RestService = ApiClient.getInstance().buildRetrofit(isRetry = true)

    private val disposables = CompositeDisposable()

    /**
     * Loads the vehicles the service form offers.
     */
    fun getDefaultVehicleList() {
        disposables.add(
            service.getListVehicle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleListLoadedConsumer(this), VehicleErrorConsumer(this))
        )
    }

    /**
     * Deletes a saved detail line; position is the row to remove once the server agrees.
     */
    fun deleteDefaultDetailVehicleService(id: String, position: Int) {
        // The delete response goes to VehicleCostLoadedConsumer together with position, which
        // names the row the answer is for; a failure goes to view.onDeleteFailed.
        disposables.add(
            service.deleteVehicleService(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleCostLoadedConsumer(this, position), { view.onDeleteFailed(it) })
        )
    }


    override fun loadVehicleServiceDetail(idService: String) {
        val d: Disposable = service.getVehicleServiceDetail(idService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onVehicleServiceDetailLoaded(
                            it
                    )
                }, {
                    view.onFetchFailed(it)
                })
        disposables.add(d)
    }

    /**
     * serviceDetId drives the loop, so costNum and keterangan must hold at least as many items, or
     * the indexing throws IndexOutOfBoundsException.
     */
    override fun submitVehicleService(
            kodeService: RequestBody,
            dateService: RequestBody,
            noPol: RequestBody,
            kmVehicle: RequestBody,
            totalCost: RequestBody,
            serviceDetId: ArrayList<String>,
            costNum: ArrayList<Int>,
            keterangan: ArrayList<String>,
            attachment: ArrayList<MultipartBody.Part>
    ) {

        // The five fixed fields go in first. With two service lines, the loop then adds six
        // indexed keys, from service_det_id[0] through biaya[1], for eleven entries in total.
        val params: MutableMap<String, RequestBody> = HashMap()
        params["kode"] = kodeService
        params["service_date"] = dateService
        params["nopol"] = noPol
        params["km_vehicle"] = kmVehicle
        params["num_total"] = totalCost
        // one indexed part per service line
        for (i in 0 until serviceDetId.size) {
            val facilityId = RequestBody.create(MediaType.parse("text"), serviceDetId[i])
            // Costs are sent as decimal text, so 150000 becomes "150000".
            val cost = RequestBody.create(MediaType.parse("text"), costNum[i].toString())
            val keterange = RequestBody.create(MediaType.parse("text"), keterangan[i])
            params["service_det_id[" + i + "]"] = facilityId
            params["keterangan[" + i + "]"] = keterange
            params["biaya[" + i + "]"] = cost
        }

        // The attachments travel as their own list of parts, alongside the text map.
        val request: Disposable = service.submitVehicleServicePart(attachment, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful submit reports through onDefaultVehicleCostLoaded, and a
                    // failure reports through onSubmitFailed.
                    view.onDefaultVehicleCostLoaded(
                            it
                    )
                }, {
                    view.onSubmitFailed(it)
                })
        disposables.add(request)
    }
}
