/*
 * Maps a QR submission reply; every field is nullable, and data, typed Any?, takes whatever JSON
 * shape Gson parses.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class SubmitQRCodeResponse(
  @SerializedName("valid")
  val valid: Int?,
  @SerializedName("message")
  val message: String?,
  @SerializedName("data")
  val data: Any?
)
