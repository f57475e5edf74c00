/*
 * Holds the Gson-mapped body of a refresh response: a message, a user ID, a `valid` code and an
 * optional nested record of login and registration details, all nullable.
 */
package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName

data class FirebaseRefreshResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("User ID") val userID: String?,
    @SerializedName("valid") val valid: Int?
) {
    data class Data(
        @SerializedName("FingerId") val fingerId: String?,
        @SerializedName("last_login") val lastLogin: String?,
        @SerializedName("Registration_ID") val registrationID: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("user_id") val userId: String?
    )
}
