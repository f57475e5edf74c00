package app.di

import android.app.Application
import com.galvavan.pakuattendance.App

/**
 * Groups view callback interfaces; ViewCallbacks builds the component that injects App.
 */
interface AttendanceView {

    fun injectApp(app: App)

    interface ViewCallbacks {
        fun application(application: Application): ViewCallbacks

        fun build(): AttendanceView
    }
}
