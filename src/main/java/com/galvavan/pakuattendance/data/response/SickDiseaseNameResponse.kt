/*
 * Holds a Gson-parsed list of diseases, each an id with a name, together with the reply's message
 * and integer valid flag.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint looks for, so that lint warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SickDiseaseNameResponse(
  @SerializedName("data")
  val data: List<Data>,
  @SerializedName("message")
  val message: String,
  @SerializedName("valid")
  val valid: Int
): Parcelable {
  @SuppressLint("ParcelCreator")
  @Parcelize
  data class Data(
    @SerializedName("disease_id")
    val diseaseId: String,
    @SerializedName("disease_name")
    val diseaseName: String
  ): Parcelable
}
