/*
 * Logs a user in and, on success, stores the session in preferences before opening the home
 * screen. A response counts as success only when valid is 1 and message equals "Success". It then
 * saves the user data as JSON, the NIK as user id, the bearer token and the app version code.
 * After that it subscribes to the news topic and replaces the login activity with HomeActivity.
 * Any other response or error is shown through the fragment's showError.
 */
package app.attendance.presenter2

import android.util.Log
import app.attendance.fragment.LoginFragment
import app.callback.LoginContract
import app.callback.LoginView
import app.network.api.ApiClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.data.response.LoginResponse
import com.galvavan.pakuattendance.network.RestService
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.StringWriter

class LoginPresenter : LoginContract {
    private val restService: RestService = ApiClient.getInstance().buildRetrofitCloud(true)
    private val subscriptions = CompositeDisposable()

    lateinit var view: LoginView

    fun login(
        username: String,
        password: String,
        firebase: String,
    ) {
        subscriptions.add(
            restService.loginUser(username, password, firebase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: LoginResponse ->
                        if (response.valid == 1 && response.message.equals("Success")) {
                            val fragment = view as LoginFragment
                            // If the fragment's view is gone, nothing is saved.
                            fragment.view ?: return@subscribe

                            val pref = fragment.preferences
                            val data = response.data!!
                            val userDetailEditor = pref.prefs.edit()
                            // Serializes the data with Gson using LoginResponse.Data as the
                            // declared type, so the stored JSON follows that class's fields.
                            val strUserData = StringWriter().also { stringWriter ->
                                GsonBuilder().create().toJson(
                                    data,
                                    LoginResponse.Data::class.java,
                                    stringWriter,
                                )
                            }.toString()
                            userDetailEditor.putString("user_detail", strUserData)
                            // Each value is committed with apply, which writes asynchronously.
                            userDetailEditor.editor.apply()

                            // nIK must be present or this throws. It is stored as a string, so
                            // 1234 becomes "1234".
                            val nik = data.nIK!!
                            val userIdEditor = pref.prefs.edit()
                            userIdEditor.editor.putString("user_id", nik.toString())
                            userIdEditor.editor.apply()

                            val tokenEditor = pref.prefs.edit()
                            tokenEditor.editor.putString("token_bearer", data.token)
                            tokenEditor.editor.apply()

                            val versionCode = run {
                                val packageManager = App.instance.packageManager
                                // If the package info cannot be read, the version falls back to 0,
                                // and "0" is stored.
                                try {
                                    packageManager.getPackageInfo(App.instance.packageName, 0).versionCode
                                } catch (e: Exception) {
                                    Log.d("CommonUtil:getVersion", e.toString())
                                    0
                                }
                            }
                            val versionEditor = pref.prefs.edit()
                            versionEditor.editor.putString("version_app_int", versionCode.toString())
                            versionEditor.editor.apply()

                            // The topic subscription and the saved flag are repeated on every
                            // successful login.
                            FirebaseMessaging.getInstance().subscribeToTopic("news")
                            fragment.preferences.saveSubscribeTopic(true)
                            // Finishing the activity keeps back navigation from returning to
                            // login. The fragment must be attached to an activity, or the !!
                            // throws.
                            HomeActivity.start(fragment.activity!!)
                            fragment.activity!!.finish()
                        } else {
                            val fragment = view as LoginFragment
                            fragment.showError(Throwable(response.message))
                        }
                    },
                    { error: Throwable ->
                        val fragment = view as LoginFragment
                        // A Gson parse failure is reported as wrong credentials instead of the raw
                        // parser message.
                        if (error is JsonSyntaxException) {
                            fragment.showError(Throwable("Wrong Username or password, please try again"))
                        } else {
                            fragment.showError(error)
                        }
                    },
                ),
        )
    }
}
