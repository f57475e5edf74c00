/*
 * Models a leave detail response from the server: Gson maps the JSON keys named in @SerializedName
 * onto the fields, and the Parcelable code lets the object be passed in a Bundle or Intent.
 * writeToParcel and the Parcel constructors must handle fields in the same order. The outer object
 * writes valid and message, then delegates to Data, which writes thirteen strings followed by the
 * leave_date list. Every string is read back with !!, so a null string in the parcel throws
 * NullPointerException while unparcelling.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class AnotherLeaveDetailResponse(
    @SerializedName("valid")
    val valid: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
) : Parcelable {
    /**
     * Data is read straight through Data.CREATOR because writeToParcel writes it inline, with no
     * class name or null marker, so data can never come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        Data.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(valid)
        parcel.writeString(message)
        // Writing inline instead of with writeParcelable keeps the layout matched to the
        // constructor above.
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("employee_id")
        val employeeId: String,
        @SerializedName("leaverequest_qty")
        val leaverequestQty: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("o_leave_type")
        val oLeaveType: String,
        @SerializedName("period_o_leave")
        val periodLeave: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("date_details")
        val dateDetails: String,
        @SerializedName("note")
        val note: String,
        @SerializedName("subtitute_id")
        val subtituteId: String,
        @SerializedName("subtitute_name")
        val subtituteName: String,
        @SerializedName("id_status")
        val idStatus: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("leave_date")
        val leaveDate: MutableList<String>
    ) : Parcelable {
        /**
         * Adding, removing or reordering a field means changing this constructor and writeToParcel
         * together; otherwise every later field receives a neighbour's value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(employeeId)
            parcel.writeString(leaverequestQty)
            parcel.writeString(name)
            parcel.writeString(oLeaveType)
            parcel.writeString(periodLeave)
            parcel.writeString(date)
            parcel.writeString(dateDetails)
            parcel.writeString(note)
            parcel.writeString(subtituteId)
            parcel.writeString(subtituteName)
            parcel.writeString(idStatus)
            parcel.writeString(status)
            // Paired with createStringArrayList, so the list is read back as an ArrayList.
            parcel.writeStringList(leaveDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Android the static field it looks up when it rebuilds
         * a Parcelable.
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

    companion object CREATOR : Parcelable.Creator<AnotherLeaveDetailResponse> {
        override fun createFromParcel(parcel: Parcel): AnotherLeaveDetailResponse {
            return AnotherLeaveDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<AnotherLeaveDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
