/*
 * Gson maps a document-list reply here. Data may be null. Otherwise each entry maps doc_id,
 * doc_name and doc_file onto camelCase properties.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class ListDocumentResponse(
    @field:SerializedName("data")
    val data: List<Data>?,

    @field:SerializedName("valid")
    val valid: Int,

    @field:SerializedName("message")
    val message: String
) {
    data class Data(
        @field:SerializedName("doc_id")
        val docId: Int,

        @field:SerializedName("doc_name")
        val docName: String,

        @field:SerializedName("doc_file")
        val docFile: String
    )
}
