/*
 * Holds the profile-detail reply that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The outer object carries a valid flag and a message, and wraps one
 * nested Data record of profile fields. Each JSON key comes from its SerializedName, so renaming a
 * Kotlin property does not change the key it reads.
 */
package com.galvavan.pakuattendance.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the constructor properties, so adding or
 * reordering a property changes the parcel layout.
 */
@Parcelize
data class ProfileDetailResponse(

	@field:SerializedName("valid")
	val valid: Int,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("data")
	val data: Data
) : Parcelable {

	/**
	 * Only norekName is declared nullable; Gson sets fields by reflection, so an absent key still
	 * leaves null in the other properties.
	 */
	@Parcelize
	data class Data(

		@field:SerializedName("name")
		val name: String,

		@field:SerializedName("email")
		val email: String,

		@field:SerializedName("personal_email")
		val personalEmail: String,

		@field:SerializedName("address")
		val address: String,

		@field:SerializedName("phone")
		val phone: String,

		@field:SerializedName("hp")
		val hp: String,

		@field:SerializedName("noktp")
		val noktp: String,

		@field:SerializedName("nonpwp")
		val nonpwp: String,

		@field:SerializedName("norek")
		val norek: String,

		@field:SerializedName("norek_name")
		val norekName: String?,

		@field:SerializedName("norek_cabang")
		val norekCabang: String,

		@field:SerializedName("name_eci")
		val nameEci: String,

		@field:SerializedName("status_eci")
		val statusEci: String,

		@field:SerializedName("address_eci")
		val addressEci: String,

		@field:SerializedName("telp_eci")
		val telpEci: String
	) : Parcelable
}
