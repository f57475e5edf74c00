package com.galvavan.pakuattendance.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Permit types, permit purposes or sick types: an id and a name each.
 */
data class TypePermitResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("valid")
	val valid: Int?
) {
	/**
	 * id is a number here, unlike the string ids of the other responses.
	 */
	@SuppressLint("ParcelCreator")
	@Parcelize
	data class Data(

		@field:SerializedName("id")
		val id: Int,

		@field:SerializedName("name")
		val name: String?
	) : Parcelable
}
