/*
 * Passes a value from a screen back to the screen below it through the back-stack entry's
 * SavedStateHandle. The caller registers a one-shot observer on its current entry under a key and
 * then navigates. The callee writes the value into the previous entry's handle and pops. The
 * observer must be set up before navigate, because afterward the current entry is the new screen.
 */
package app.navigation.core

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun <T> NavController.navigateForResult(
    route: NavRoute<T>,
    options: NavOptions? = null,
    builder: Navigator.Extras? = null,
    resultCallback: (T?) -> Unit
) {
    // Class.cast passes null through, but a non-null value of another type throws
    // ClassCastException.
    observeResult(route.routeKey()) { resultCallback(route.resultClass().cast(it)) }

    navigate(route, options, builder)
}

fun NavController.navigateForResultWithKey(
    route: String,
    resultKey: String,
    options: NavOptions? = null,
    builder: Navigator.Extras? = null,
    onResult: (Any?) -> Unit
) {
    observeResult(resultKey, onResult)

    navigate(route, options, builder)
}

fun NavController.setResultForCurrent(
    currentDestination: NavRoute<*>,
    result: Any?
) {
    setPreviousResult(currentDestination.routeKey(), result)
}

fun NavController.setPreviousResult(resultKey: String, result: Any?) {
    // Throws when the stack holds a single entry.
    val previousEntry = previousBackStackEntry
        ?: error("Cannot pop and return a result: no previous entry.")

    val previousSavedState = previousEntry.savedStateHandle

    previousSavedState[resultKey] = result

    // The value is written before popping, so it is already stored when the previous entry becomes
    // active.
    popBackStack()
}

private fun NavController.observeResult(resultKey: String, onResult: (Any?) -> Unit) {
    val currentBackStackEntry = currentBackStackEntry
        ?: throw IllegalArgumentException("navigateForResult() called with no currentBackStackEntry")

    // Clears any stale value under this key, since LiveData would otherwise deliver it to the new
    // observer at once.
    currentBackStackEntry.savedStateHandle.remove<Any?>(resultKey)

    val liveData = currentBackStackEntry.savedStateHandle
        .getLiveData<Any?>(resultKey)

    // Delivers the result once, then clears it and stops observing.
    val observer = object : Observer<Any?> {
        override fun onChanged(result: Any?) {
            onResult(result)

            currentBackStackEntry.savedStateHandle.remove<Any?>(resultKey)

            liveData.removeObserver(this)
        }
    }

    // With the entry as lifecycle owner, delivery waits until the entry is at least STARTED again.
    liveData.observe(currentBackStackEntry, observer)
}
