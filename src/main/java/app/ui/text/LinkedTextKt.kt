/*
 * Builds an AnnotatedString from HTML and styles its links with the character attributes of a
 * given text style. Link clicks go to an optional callback. Optional trailing text is appended on
 * its own line in the same style.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.withStyle

// Keeps only the character attributes of the text style that are applied to links.
private fun TextStyle.toLinkSpanStyle(): SpanStyle {
    // Paragraph settings such as line height or alignment are dropped, since SpanStyle has no
    // fields for them.
    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textDecoration = textDecoration,
    )
}

@Composable
public fun linkedAnnotatedString(
    htmlString: String,
    linkTextStyle: TextStyle,
    linkClickListener: ((link: LinkAnnotation) -> Unit)? = null,
    trailingText: String? = null,
): AnnotatedString {
    // This one SpanStyle is used for both the HTML links and the trailing text, so they match.
    val spanSyle = linkTextStyle.toLinkSpanStyle()
    return AnnotatedString.Builder().apply {
        append(
            AnnotatedString.fromHtml(htmlString, TextLinkStyles(spanSyle), linkClickListener?.let { LinkInteractionListener(it) })
        )

        trailingText?.let {
            // The newline moves the trailing text to its own line, e.g. "Terms" with trailingText
            // "More" gives "Terms\nMore".
            append('\n')
            withStyle(spanSyle) {
                append(it)
            }
        }
    }.toAnnotatedString()
}
