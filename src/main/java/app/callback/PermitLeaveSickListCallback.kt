/*
 * Receives a non-null permit, leave and sick list response, or an error that may be null.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse

interface PermitLeaveSickListCallback {
    fun onPermitLeaveSickListLoaded(data: PermitLeaveSickListResponse)
    fun onError(t: Throwable?)
}
