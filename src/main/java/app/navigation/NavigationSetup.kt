/*
 * Holds a Context and a SeatState, both private, supplied at construction.
 */
package app.navigation

import android.content.Context

class NavigationSetup(private val context: Context, private val navigatorProvider: SeatState) {

    companion object {
        private val holder = ThreadLocal<Any>()
    }
}
