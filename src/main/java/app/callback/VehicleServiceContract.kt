/*
 * All three methods have empty default bodies, so an implementer that skips one gets a call that
 * does nothing; the submission takes request bodies and lists of detail ids, costs, notes and
 * attachment parts.
 */
package app.callback

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface VehicleServiceContract {
    fun loadVehicleServiceDetail(idService: String) {}
    fun submitVehicleService(kodeService: RequestBody, dateService: RequestBody, noPol: RequestBody, kmVehicle: RequestBody, totalCost: RequestBody, serviceDetId: ArrayList<String>, costNum: ArrayList<Int>, keterangan: ArrayList<String>, attachment: ArrayList<MultipartBody.Part>) {}
    fun loadVehicleServices() {}
}
