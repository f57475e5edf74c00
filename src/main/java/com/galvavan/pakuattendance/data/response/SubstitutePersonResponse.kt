/*
 * Carries the substitute-person reply that Gson reads from the JSON keys data, message and valid,
 * and lets it be passed between Android components as a Parcel. writeToParcel writes the list
 * length, then each Data entry, then message, then valid. The CREATOR reads them back in exactly
 * that order, so the two sides must always change together. Each nested Data entry writes and
 * reads its four strings in one fixed order.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SubstitutePersonResponse(

    @field:SerializedName("data")
    val data: List<Data>,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("valid")
    val valid: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many Data entries follow; an empty
        // list writes 0 and reads back as an empty list.
        parcel.writeInt(data.size)
        for (item in data) {
            // Entries are written inline with no type marker, which is why reading calls
            // Data.createFromParcel directly for each one.
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(message)
        parcel.writeInt(valid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubstitutePersonResponse> {
        override fun createFromParcel(parcel: Parcel): SubstitutePersonResponse {
            val data : MutableList<Data> = mutableListOf()
            val dataSize = parcel.readInt()
            for(unused in 0 until dataSize) {
                data += Data.createFromParcel(parcel)
            }
            val message = parcel.readString()
            val valid = parcel.readInt()

            // The cast to non-null String throws if the parcel held a null message.
            return SubstitutePersonResponse(data, message as String, valid)
        }

        override fun newArray(size: Int): Array<SubstitutePersonResponse?> {
            return  arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    data class Data(

        @field:SerializedName("department_name")
        val departmentName: String,

        @field:SerializedName("employee_id")
        val employeeId: String,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("nick_name")
        val nickName: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(departmentName)
            parcel.writeString(employeeId)
            parcel.writeString(name)
            parcel.writeString(nickName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val departmentName = parcel.readString()
                val employeeId = parcel.readString()
                val name = parcel.readString()
                val nickName = parcel.readString()
                // Each string is cast the same way, so a null in any field makes reading throw.
                return Data(departmentName as String, employeeId as String, name as String, nickName as String)
            }

            override fun newArray(size: Int): Array<Data?> {
                return  arrayOfNulls(size)
            }
        }
    }


}
