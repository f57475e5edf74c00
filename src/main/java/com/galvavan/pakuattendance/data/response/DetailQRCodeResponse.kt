/*
 * Gson fills these fields from a JSON reply by the keys in @SerializedName, with the item's photo,
 * code, name, brand and description nested under the data key.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class DetailQRCodeResponse(
    @SerializedName("valid")
    val valid: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * Every field is nullable, so a key absent from the JSON leaves that property null instead of
     * failing the parse.
     */
    data class Data(
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("brand")
        val brand: String?,
        @SerializedName("description")
        val description: String?
    )
}
