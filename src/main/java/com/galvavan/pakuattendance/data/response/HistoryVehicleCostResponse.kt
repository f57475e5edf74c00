/*
 * Carries a list of vehicle trip cost records mapped by Gson from a `data` array, and lets it
 * travel inside an Android Parcel. The outer class writes a presence flag for the list, its size
 * and a flag per entry, then hands each non-null entry to Data, which writes its thirteen strings.
 * The Parcel constructors read back the same sequence, so any change to a writer must be matched
 * in its reader.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryVehicleCostResponse(
    @SerializedName("data") val `data`: List<Data?>?
): Parcelable {

    // A presence flag, then the size and a presence flag before each entry
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Data?>(size)
            repeat(size) {
                // A flag of 0 puts a null back at the same position; a flag of 1 lets Data consume
                // exactly its thirteen strings before the next flag.
                list.add(if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reads the property once, so the null check and the loop see the same list.
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            // The count comes before the entries so the reader knows how many flags follow; [A,
            // null] is written as 1, 2, 1, A's thirteen strings, 0.
            parcel.writeInt(data.size)
            for (item in data) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static CREATOR field, which naming the companion
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<HistoryVehicleCostResponse> {
        override fun createFromParcel(parcel: Parcel): HistoryVehicleCostResponse {
            return HistoryVehicleCostResponse(parcel)
        }

        override fun newArray(size: Int): Array<HistoryVehicleCostResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One cost record; every value, including kilometres and totals, is a nullable string.
     */
    data class Data(
        @SerializedName("cost_trip_id") val costTripId: String?,
        @SerializedName("plat_no") val platNo: String?,
        @SerializedName("start_km") val startKm: String?,
        @SerializedName("end_km") val endKm: String?,
        @SerializedName("nm_kendaraan") val nmKendaraan: String?,
        @SerializedName("employee_request") val employeeRequest: String?,
        @SerializedName("beban_pt") val bebanPt: String?,
        @SerializedName("total_biaya") val totalBiaya: String?,
        @SerializedName("date_cost") val dateCost: String?,
        @SerializedName("status_cost") val statusCost: String?,
        @SerializedName("status_code") val statusCode: String?,
        @SerializedName("dis_reason") val disReason: String?,
        @SerializedName("no_request") val noRequest: String?
    ): Parcelable {

        /**
         * Reads the thirteen strings in the order writeToParcel writes them; swapping lines on
         * either side shifts values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(costTripId)
            parcel.writeString(platNo)
            parcel.writeString(startKm)
            parcel.writeString(endKm)
            parcel.writeString(nmKendaraan)
            parcel.writeString(employeeRequest)
            parcel.writeString(bebanPt)
            parcel.writeString(totalBiaya)
            parcel.writeString(dateCost)
            parcel.writeString(statusCost)
            parcel.writeString(statusCode)
            parcel.writeString(disReason)
            parcel.writeString(noRequest)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor calls this creator directly for each entry flagged as present.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
