/*
 * Turns HTML markup in a string into styled text in legacy mode.
 */
package app.extensions

import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
