/*
 * Receives loaded link info, which may be null, or an error.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.LinkInfoResponse

interface LinkInfoCallback {
    fun onLinkInfoLoaded(data: LinkInfoResponse?)
    fun onError(t: Throwable?)
}
