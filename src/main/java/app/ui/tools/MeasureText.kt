/*
 * Computes the smallest size that fits every string in a list when drawn in one text style, plus
 * padding. Each string is measured with a Compose text measurer, and the largest width and largest
 * height are kept in pixels. That pixel result is cached until the items or the style change. It
 * is then converted to dp with the current density, and the horizontal and vertical padding are
 * added.
 */
package app.ui.tools

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * Width and height maxima are taken separately, so they can come from different strings: "Hi" at
 * 20x30 px and "Hello" at 50x28 px give 50x30 px.
 */
@Composable
fun rememberMaxStringSizes(
    items: ImmutableList<String>,
    textStyle: TextStyle,
    padding: PaddingValues = PaddingValues(0.dp),
): DpSize {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Largest measured width and height over all items, in pixels
    val measuredSizePx =
        remember(items, textStyle) {
            // Both maxima start at zero, so an empty list yields 0x0 px and the result is just the
            // padding.
            var maxW = 0
            var maxH = 0
            items.forEach { str ->
                val buttonLayoutResult = measurer.measure(AnnotatedString(str), textStyle)
                val size = buttonLayoutResult.size
                if (size.width > maxW) {
                    maxW = size.width
                }
                if (size.height > maxH) {
                    maxH = size.height
                }
            }
            IntSize(maxW, maxH)
        }
    val buttonSize =
        DpSize(
            width =
                with(density) {
                    measuredSizePx.width.toDp()
                } +
                    padding.calculateStartPadding(LayoutDirection.Ltr) + padding.calculateEndPadding(LayoutDirection.Ltr),
            height =
                with(density) {
                    measuredSizePx.height.toDp()
                } +
                    padding.calculateTopPadding() + padding.calculateBottomPadding(),
        )
    return buttonSize
}
