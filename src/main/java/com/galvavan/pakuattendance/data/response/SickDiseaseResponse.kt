/*
 * Holds a Gson-parsed list of disease details, each a detail id with a type, plus the reply's
 * message and integer valid flag.
 */
package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SickDiseaseResponse(
  @SerializedName("data")
  val data: List<Data>,
  @SerializedName("message")
  val message: String,
  @SerializedName("valid")
  val valid: Int
): Parcelable {
  /**
   * Data is Parcelable too, because the generated parcel code for the outer class has to write
   * each element of the list.
   */
  @SuppressLint("ParcelCreator")
  @Parcelize
  data class Data(
    @SerializedName("disease_detail_id")
    val diseaseDetailId: String,
    @SerializedName("disease_type")
    val diseaseType: String
  ): Parcelable
}
