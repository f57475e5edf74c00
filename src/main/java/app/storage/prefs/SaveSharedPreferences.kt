/*
 * Gives one shared, encrypted preference store for the app's flags, messaging id and signed-in
 * user. On API 23 and up it backs ObscuredSharedPreferences with EncryptedSharedPreferences keyed
 * by an Android Keystore master key; on older devices it uses a password-based SecurePreferences
 * file, and both use the name secret_shared_prefs. Save methods write strings and apply them, and
 * getters parse them back through the wrapper. The application instance must exist before
 * getInstance is first called, because the constructor passes it as the context.
 */
package app.storage.prefs

import android.os.Build
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.data.response.LoginResponse

/**
 * The following class allows saving shared preferences
 * */
class SaveSharedPreferences {
    val prefs: ObscuredSharedPreferences
    private var password = "YOUR_PREFS_PASSWORD"

    init {
        App.instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * Create a new EncryptedSharedPreferences object with the specified name and a generated key and modes.
             * */
            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            // Key names use deterministic AES256_SIV so the same key name always finds its entry;
            // values use AES256_GCM.
            prefs = ObscuredSharedPreferences(
                EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    MasterKeys.getOrCreate(keyGenParameterSpec),
                    App.instance,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            )
        } else {
            /**
             *  The following creates secure shared preferences instance with an obscured keys and
             *  values as well
             * */
            prefs = ObscuredSharedPreferences(com.securepreferences.SecurePreferences(
                App.instance, password,
                "secret_shared_prefs"
            ))
        }
    }

    fun saveAppFirst(first: Boolean) {
        val editor = prefs.edit()
        editor.putString("app_first", first.toString())
        editor.apply()
    }

    fun saveSubscribeTopic(subscribed: Boolean) {
        val editor = prefs.edit()
        editor.putString("subscribe_topic", subscribed.toString())
        editor.apply()
    }

    fun saveFcmId(id: String) {
        val editor = prefs.edit()
        editor.putString("fcm_id", id)
        editor.apply()
    }

    fun getNotificationCount(): Int = prefs.getInt("notification_count", -1)

    /**
     * With no saved user_detail the default is "", for which Gson returns null, so callers get
     * null.
     */
    fun getUserData(): LoginResponse.Data? =
        Gson().fromJson(prefs.getString("user_detail", ""), LoginResponse.Data::class.java)

    fun getUserId(): Int = prefs.getInt("user_id", -1)

    /**
     * The signed-in user's id, or -1 without a session.
     */
    fun checkSession(): Int = getUserId()

    companion object {
        // lazy's default mode builds the store only once, even if several threads ask for it
        // first.
        val sInstance: SaveSharedPreferences by lazy {
            SaveSharedPreferences()
        }

        fun getInstance(): SaveSharedPreferences = sInstance
    }

    /**
     * Clears synchronously; any exception is logged and reported as false.
     */
    fun clearAllCommit(): Boolean {
        return try {
            val editor = prefs.edit()
            editor.clear()
            editor.commit()
        } catch (e: Exception) {
            Log.d("SaveSharedPreferences", e.toString())
            false
        }
    }

    /**
     * apply returns before writing, so a failed write is not reported here.
     */
    fun clearAll() {
        try {
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
        } catch (e: Exception) {
            Log.d("SaveSharedPreferences", e.toString())
        }
    }

}
