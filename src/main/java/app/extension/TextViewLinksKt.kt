/*
 * Restyles the URL spans in a TextView's text as LinkSpans, with no underline and an optional
 * color. linkifyWithCallback also makes links clickable through BetterLinkMovementMethod. It
 * rebuilds the text from its string form with toSpanned and bolds each link. When a callback is
 * given, it routes clicks to that callback via ListenerLinkSpan. Both functions copy the text into
 * a SpannableString, swap the spans, then set the copy back.
 */
package app.extension

import me.saket.bettermovementmethod.BetterLinkMovementMethod
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.widget.TextView
import app.extensions.toSpanned

fun TextView.setLinkColor(color: Int? = null) {
    // The copy allows spans to be removed and added. Start and end are read before removeSpan,
    // because the span's range is gone afterwards.
    val spannableString = SpannableString(text)

    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannableString.getSpanStart(urlSpan)
        val end = spannableString.getSpanEnd(urlSpan)
        spannableString.removeSpan(urlSpan)
        spannableString.setSpan(LinkSpan(urlSpan.url, color), start, end, 0)
    }

    text = spannableString
}

fun TextView.linkifyWithCallback(
    color: Int? = null,
    onLinkClick: ((String) -> Unit)? = null
) {
    BetterLinkMovementMethod.linkifyHtml(this)
    movementMethod = BetterLinkMovementMethod.getInstance()

    // toString() drops existing spans, so links come back only from what toSpanned builds from the
    // plain string.
    val spanned = this.text.toString().toSpanned()
    val spannableString = SpannableString(spanned)

    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { urlSpan ->
        val spanStart = spannableString.getSpanStart(urlSpan)
        val spanEnd = spannableString.getSpanEnd(urlSpan)
        spannableString.removeSpan(urlSpan)

        val linkSpan = if (onLinkClick == null) {
            LinkSpan(urlSpan.url, color)
        } else {
            ListenerLinkSpan(color, onLinkClick, urlSpan.url)
        }

        // Both spans cover the same range, so each link is bold as well as restyled.
        spannableString.setSpan(linkSpan, spanStart, spanEnd, 0)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0)
    }

    text = spannableString
}
