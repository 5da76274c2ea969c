/*
 * Moves text between Android Spanned form and Compose AnnotatedString by carrying each SpanStyle
 * inside an android.text.Annotation span. That span's key marks it, and its value holds the
 * encoded style. toSpannedText encodes with AnnotatedStringBuilder and toAnnotatedString decodes
 * with AnnotatedSpanReader, so both must agree on the format. On the way back, spans of other
 * types and annotations with other keys are dropped.
 */
package text.spans

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.ui.platform.Y_2
import androidx.compose.ui.text.AnnotatedString

fun CharSequence?.toAnnotatedString(): AnnotatedString? {
    if (this == null) {
        return null
    }

    // If the input char sequence does not have any span style, just convert
    // toString().
    if (this !is Spanned) {
        return AnnotatedString(toString())
    }

    // Only Annotation spans are fetched over the whole text, so ordinary style spans on the input
    // are lost.
    val annotations = getSpans(0, length, Annotation::class.java)
    val spanStyles = annotations.mapNotNull { annotation ->
        if (annotation.key != "androidx.compose.text.SpanStyle") {
            return@mapNotNull null
        }

        val start = getSpanStart(annotation)
        val end = getSpanEnd(annotation)
        AnnotatedString.Range(
            item = AnnotatedSpanReader(annotation.value)
                .spanStyle(),
            start = start,
            end = end,
        )
    }

    // Only span styles are rebuilt. Paragraph styles and other annotations never appear in the
    // result.
    return AnnotatedString(this.toString(), spanStyles)
}

fun AnnotatedString.toSpannedText(): CharSequence {
    // If the input char sequence does not have any span style, just return
    // toString()
    if (spanStyles.isEmpty()) {
        // Returns the plain String, not a Spanned. Paragraph styles are dropped on both paths.
        return text
    }

    val annotatedString = SpannableString(this.text)
    // One builder serves every span, so reset must come before each encode, or earlier styles
    // would leak into this span's value.
    val sb = AnnotatedStringBuilder()

    spanStyles.forEach { (item, start, end) ->
        // Encode each span style afresh into the annotation's value.
        sb.apply {
            reset()
            encode(item)
        }
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge of the range does not pick up
        // the style.
        annotatedString.setSpan(
            Annotation(
                "androidx.compose.text.SpanStyle",
                sb.encodedString(),
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    return annotatedString
}

@Suppress("RestrictedApi")
fun Y_2.isSaveableText(): Boolean {
    return AnnotatedStringParcel.isSaveableText(this)
}

@Suppress("RestrictedApi")
fun Y_2.fromSaveable(): AnnotatedString {
    return AnnotatedStringParcel.fromSaveable(this)
}

@Suppress("RestrictedApi")
fun AnnotatedString.toSaveable(): Y_2 {
    return AnnotatedStringParcel.toSaveable(this)
}
