/*
 * The top-level functions build the error text, show an approval reply in a snackbar and make
 * one-entry bundles. The ErrorMessages object forwards to them, and adds a showSnackbar that logs
 * first and a plain throwable log.
 */
package app.util

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import com.google.android.material.snackbar.Snackbar
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns a failed request into the text shown to the user; with isToast it shows it too.
 */
fun getErrorMessage(view: View, keyId: String, isToast: Boolean, t: Throwable?): String {
    // SocketTimeoutException is a subclass of IOException, so it must be tested before
    // IOException. Any other throwable gives its own message, and a null throwable or one with no
    // message gives the fixed fallback text.
    val message = when (t) {
        is SocketTimeoutException -> "Waktu koneksi habis, coba lagi"
        is HttpException -> "Terjadi kesalahan pada server (${t.code()})"
        is IOException -> "Tidak dapat terhubung ke server, periksa koneksi Anda"
        else -> t?.message ?: "Terjadi kesalahan, coba lagi"
    }
    // Logs t.toString() under keyId, which is "null" when t is null.
    Log.d(keyId, t.toString())
    // The toast is optional; the text is returned either way.
    if (isToast) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
    return message
}

fun showSnackbar(response: ApprovalSendResponse, view: View, duration: Int) {
    Snackbar.make(view, response.message, duration).show()
}

/**
 * Holds the single pair key to value as a string entry.
 */
fun createBundle(key: String, value: String): Bundle = bundleOf(key to value)

/**
 * Forwards to the top-level functions of the same names.
 */
object ErrorMessages {

    fun getErrorMessage(view: View, keyId: String, isToast: Boolean, t: Throwable?): String =
        app.util.getErrorMessage(view, keyId, isToast, t)

    fun showSnackbar(response: ApprovalSendResponse, view: View, duration: Int) = app.util.showSnackbar(response, view, duration)

    // Logs the reply message under tag, then shows the same snackbar as the plain overload.
    fun showSnackbar(response: ApprovalSendResponse, view: View, duration: Int, tag: String) {
        Log.d(tag, response.message)
        app.util.showSnackbar(response, view, duration)
    }

    fun createBundle(key: String, value: String): Bundle = app.util.createBundle(key, value)

    fun log(t: Throwable, tag: String) {
        Log.d(tag, t.toString())
    }
}
