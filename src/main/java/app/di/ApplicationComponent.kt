package app.di

import android.app.Application
import com.galvavan.pakuattendance.App

/**
 * The application's component: it injects App, and its Builder builds it.
 */
interface ApplicationComponent {

    fun injectApp(app: App)

    interface Builder {
        // Returns the Builder, so it chains with build in one expression.
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }
}
