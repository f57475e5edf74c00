package com.galvavan.pakuattendance.data.response

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable because the server may leave any key out; "User ID" is matched as
 * written, space included.
 */
data class FirebaseRefreshResponse(
    @c("data") val data: Data?,
    @c("message") val message: String?,
    @c("User ID") val userID: String?,
    @c("valid") val valid: Int?
) {
    data class Data(
        @c("FingerId") val fingerId: String?,
        @c("last_login") val lastLogin: String?,
        @c("Registration_ID") val registrationID: String?,
        @c("status") val status: Int?,
        @c("user_id") val userId: String?
    )
}
