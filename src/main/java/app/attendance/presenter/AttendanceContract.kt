/*
 * Groups the types used by the attendance presenter: an empty marker type for views, and two
 * callbacks that each report either a loaded response or an error.
 */
package app.attendance.presenter

import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.TimeServerResponse

interface AttendanceContract {

    interface ViewContract

    interface TimeServerCallback {

        fun onTimeServerLoaded(timeServerResponse : TimeServerResponse)

        fun onError(throwable: Throwable)
    }

    interface OfficeLocationCallback {

        fun onOfficeLocationLoaded(coordinatOfficeResponse: CoordinatOfficeResponse)

        fun onError(throwable: Throwable)
    }
}
