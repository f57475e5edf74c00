/*
 * Requires one method, submitCheckOut, which takes a TimeServerResponse.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.TimeServerResponse

interface CheckOutView {
    fun submitCheckOut(time: TimeServerResponse)
}
