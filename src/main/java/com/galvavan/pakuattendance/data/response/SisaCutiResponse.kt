/*
 * Maps a Gson reply that carries one name and an integer sisacuti count, along with a message and
 * valid flag.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SisaCutiResponse(
  @SerializedName("data")
  val data: Data,
  @SerializedName("message")
  val message: String,
  @SerializedName("valid")
  val valid: Int
) {
  data class Data(
    @SerializedName("name")
    val name: String,
    @SerializedName("sisacuti")
    val sisacuti: Int
  )
}
