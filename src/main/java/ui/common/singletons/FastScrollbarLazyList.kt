/*
 * Draws an always-visible fast-scroll thumb for a lazy list through InternalLazyColumnScrollbar
 * and shows a label bubble beside it while the thumb is dragged. drawFastScrollbar builds the
 * scrollbar settings from the theme's primary color and passes in an indicator lambda that
 * receives an index and a dragging flag. That lambda asks labelForIndex for text and calls
 * drawBubble only when there is something to show. drawBubble clips a fixed 60 by 40 dp box to a
 * rounded body with a right-pointing arrow and centres the text over the body.
 */
package ui.common.singletons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.defaults.ThemeColors
import my.nanihadesuka.compose.InternalLazyColumnScrollbar
import my.nanihadesuka.compose.ScrollbarSettings

@Composable
private fun drawBubble(
    text: String,
    modifier: Modifier = Modifier,
) {
    val bubbleWidth = 60.dp
    val bubbleHeight = 40.dp
    // This matches the 20% of width that the shape reserves for the arrow, so the text box spans
    // only the rounded body. For example, 60 dp times 0.2 is 12 dp, which leaves 48 dp for the
    // text.
    val arrowLength = bubbleWidth * 0.20f
    // Rounded body with an arrow on the right side, sized relative to the shape bounds
    val bubbleShape = remember {
        // The lambda reads its size each time the outline is built, so remembering the shape once
        // with no keys still fits any box size.
        GenericShape { size, _ ->
            val arrowLengthPx = size.width * 0.2f
            val arrowHeight = size.height * 0.25f
            // The radius follows the shorter side: 40 dp times 0.2 gives 8 dp here.
            val cornerRadius = size.minDimension * 0.2f
            addRoundRect(
                RoundRect(
                    rect = Rect(Offset.Zero, Size(size.width - arrowLengthPx, size.height)),
                    cornerRadius = CornerRadius(cornerRadius)
                )
            )
            // Draw the arrow
            val centerY = size.height / 2
            // The triangle's base sits on the body's right edge and spans arrowHeight above and
            // below the centre, which is half the height (20 dp of 40). Its tip touches the full
            // width at mid-height.
            moveTo(size.width - arrowLengthPx, centerY - arrowHeight)
            lineTo(size.width, centerY)
            lineTo(size.width - arrowLengthPx, centerY + arrowHeight)
            close()
        }
    }

    val color = ThemeColors.current.primary
    Box(
        modifier = modifier
            .size(width = bubbleWidth, height = bubbleHeight)
            .clip(bubbleShape)
            .background(color.copy(alpha = 0.7f))
    ) {
        // Text inside the bubble
        Box(
            modifier = Modifier.width(bubbleWidth - arrowLength).fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = ThemeColors.current.onBubble,
                fontSize = 24.sp
            )
        }
    }
}

@Composable
fun drawFastScrollbar(
    labelForIndex: (Int) -> String?,
    state: LazyListState,
    modifier: Modifier = Modifier,
) {
    val color = ThemeColors.current.primary
    // This starts from the library defaults. It keeps the bar visible, uses 70% alpha for an idle
    // thumb and full primary color while the thumb is selected.
    val scrollbarStyle = ScrollbarSettings.Default.copy(
        alwaysShowScrollbar = true,
        thumbUnselectedColor = color.copy(alpha = 0.7f),
        thumbSelectedColor = color
    )
    val bubbleContent: @Composable (Int, Boolean) -> Unit = { index, isDragging ->
        var displayText = ""
        if (isDragging) {
            val header = labelForIndex(index)
            // A null or blank label draws nothing, so rows without a header show no bubble even
            // during a drag.
            if (header != null && !header.isBlank()) {
                displayText = header
                drawBubble(displayText)
            }
        }
    }
    InternalLazyColumnScrollbar(
        state = state,
        modifier = modifier,
        settings = scrollbarStyle,
        indicatorContent = bubbleContent
    )
}
