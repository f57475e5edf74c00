/*
 * Sets up the app process: stores itself in a static reference, registers callbacks that put each
 * newly created activity in portrait, enables vector drawables from resources, and finally builds
 * the Dagger component and injects itself. Dagger fills androidInjector during injectApp, and
 * androidInjector() hands that injector to Dagger's Android support, so injection into other
 * components only works after onCreate has reached initAppComponent.
 */
package com.galvavan.pakuattendance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import app.di.ApplicationComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : MultiDexApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    companion object {

        lateinit var context: App
            private set

        // Valid only after onCreate has run; a read before that throws
        // UninitializedPropertyAccessException.
        val instance: App
            get() = context

        fun applicationContext(): Context = context.applicationContext

        private lateinit var appComponent : ApplicationComponent

    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private fun initAppComponent() {
        appComponent = AppComponent.builder()
                .application(this)
                .build()
        // Until this call androidInjector is unset, and reading it earlier throws
        // UninitializedPropertyAccessException.
        appComponent.injectApp(this)
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(PortraitLifecycleCallbacks())
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else in onCreate so the companion accessors already work for every
        // later step, including code reached while the component is built.
        context = this

        MultiDex.install(this)
        registerLifecycleCallbacks()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initAppComponent()
    }

    // Locks every activity to portrait orientation
    class PortraitLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Set in onActivityCreated, so the orientation request is made before the activity is
            // started or resumed.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }

}
