/*
 * Short names for changing a view's enabled state and visibility; hide uses GONE, which frees
 * layout space, while makeInvisible keeps it.
 */
package app.extension

import android.view.View

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
