/*
 * Wraps another SharedPreferences so every scalar value is written and read as a string. Each
 * typed getter fetches the stored string and parses it, and falls back to the default only when
 * the key is absent. Writes go through edit(), which returns an inner ObscuredEditor holding a
 * fresh editor of the wrapped store; callers queue puts on it and must then call commit or apply,
 * or nothing is saved. Membership checks and change listeners pass straight to the wrapped store.
 */
package app.storage.prefs

import android.content.SharedPreferences

/**
 * The following class allows obfuscation of storage for key-value pairs
 * */
class ObscuredSharedPreferences(sharedPreferences: SharedPreferences) : SharedPreferences {
    /**
     * Reassigning this redirects later reads and edit() calls, but an editor that already exists
     * keeps writing to the old store.
     */
    var preferences: SharedPreferences = sharedPreferences

    override fun contains(key: String) = preferences.contains(key)

    override fun getAll() = throw UnsupportedOperationException()

    /**
     * toBoolean is true only for "true" in any letter case, so a stored "yes" reads as false, not
     * as defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean) =
        preferences.getString(key, null)?.toBoolean() ?: defValue

    override fun getFloat(key: String, defValue: Float) =
        preferences.getString(key, null)?.toFloat() ?: defValue

    /**
     * A stored "12" gives 12; non-numeric text makes toInt throw NumberFormatException instead of
     * returning defValue.
     */
    override fun getInt(key: String, defValue: Int) =
        preferences.getString(key, null)?.toInt() ?: defValue

    override fun getLong(key: String, defValue: Long) =
        preferences.getString(key, null)?.toLong() ?: defValue

    override fun getString(key: String, defValue: String?) =
        preferences.getString(key, null) ?: defValue

    override fun getStringSet(key: String, defValues: MutableSet<String>?) = null

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    override fun edit() = ObscuredEditor()

    inner class ObscuredEditor : SharedPreferences.Editor {

        // Taken once per ObscuredEditor, so each edit() call starts its own batch of pending
        // changes.
        var editor = preferences.edit()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            editor.putString(key, value.toString())
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            editor.putString(key, value.toString())
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            editor.putString(key, value.toString())
            return this
        }

        override fun putLong(key: String, value: Long): ObscuredEditor {
            editor.putString(key, value.toString())
            return this
        }

        override fun putString(key: String, value: String?): ObscuredEditor {
            editor.putString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor {
            editor.putStringSet(key, values)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        // commit writes synchronously and reports success; apply returns at once and writes in the
        // background.
        override fun commit() = editor.commit()

        override fun apply() = editor.apply()

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }
    }
}
