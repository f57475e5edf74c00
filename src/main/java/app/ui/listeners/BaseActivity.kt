/*
 * Shared base for the app's activities. onCreate injects dependencies first and then inflates the
 * layout the subclass supplies through getLayoutId, so injected fields are already set when
 * setContentView runs. Helper methods add fragments and set up a toolbar with a white title and a
 * back arrow.
 */
package app.ui.listeners

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galvavan.pakuattendance.R
import dagger.android.HasAndroidInjector

/**
 * Base activity that injects itself through the Application's HasAndroidInjector. Subclasses
 * supply the layout through getLayoutId().
 */
abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Despite its name, this adds the fragment on top of whatever the container already holds, so
     * earlier fragments stay attached. The transaction is kept off the back stack, and plain
     * commit() runs asynchronously.
     */
    fun replaceFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String){
        supportFragmentManager
                .beginTransaction()
                .add(containerViewId, fragment, tag)
                .disallowAddToBackStack()
                .commit()
    }

    /**
     * Adds the fragment to the container, as replaceFragment does.
     */
    fun showFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String) {
        replaceFragment(containerViewId, fragment, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, following dagger-android's rule, so injected
        // fields exist when the framework restores fragments. An Application without
        // HasAndroidInjector, or with a null injector, fails fast here.
        if (application is HasAndroidInjector) {
            val injector = (application as HasAndroidInjector).androidInjector()
                    ?: throw NullPointerException(
                            String.format(
                                    "%s.androidInjector() returned null",
                                    application.javaClass))
            injector.inject(this)
        } else {
            throw RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.javaClass.canonicalName,
                            HasAndroidInjector::class.java.canonicalName))
        }

        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Lets AppCompat load vector drawables from resources on older platforms. This is a
        // process-wide static flag.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Both overloads set up the toolbar the same way and differ only in taking the title as a
     * string resource or a literal. setSupportActionBar must run before supportActionBar is read.
     */
    fun setupToolbar(toolbar: Toolbar, @StringRes titleId: Int) {
        toolbar.setTitle(titleId)
        toolbar.setTitleTextColor(ContextCompat.getColor(baseContext, android.R.color.white))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    fun setupToolbar(toolbar: Toolbar, title: String) {
        toolbar.title = title
        toolbar.setTitleTextColor(ContextCompat.getColor(baseContext, android.R.color.white))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

}
