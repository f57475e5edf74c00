package app.util

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.dialog.MonthYearPickerDialog

/**
 * The Indonesian name of a month numbered from 1.
 */
fun toMonthName(month: Int): String = MonthYearPickerDialog.MONTH_NAMES[month - 1]

/**
 * The activity only supplies the input service. The keyboard closes for whatever window holds
 * view.
 */
fun hideKeyboard(activity: Activity, view: View) {
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Throwable.log(tag: String) {
    Log.d(tag, toString())
}

/**
 * Capitalises the first letter of each word, starting at index from.
 */
fun String.initialCap(from: Int): String =
    substring(0, from) + substring(from).split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }
