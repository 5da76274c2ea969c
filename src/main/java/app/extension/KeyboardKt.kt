/*
 * Hides the soft keyboard by asking InputMethodManager to drop input from a view's window.
 */
package app.extension

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboardFromActivity() {
    // When no view in the activity has focus, nothing is hidden.
    currentFocus?.hideKeyboard()
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(InputMethodManager::class.java)
    inputMethodManager!!.hideSoftInputFromWindow(windowToken, 0)
}
