/*
 * A URL span drawn without underline, and in the given color when one is set; a null color keeps
 * the color the superclass applied.
 */
package app.extension

import android.text.TextPaint
import android.text.style.URLSpan

open class LinkSpan(
    url: String,
    private val linkColor: Int?
) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        linkColor?.let { ds.color = it }
    }
}
