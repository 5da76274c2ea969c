/*
 * Draws a gradient over the content, solid at one edge and fading to transparent inward.
 * drawWithCache keeps the brush between draws and rebuilds it when the size changes, and each draw
 * paints the content first and the gradient on top. A null fadeSize spans the whole axis;
 * otherwise the fade covers fadeSize from the edge and clamping leaves the rest transparent.
 */
package app.ui.effect

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

fun Modifier.`fadeOutOverlay`(color: Color, alignment: OverlayEdge, fadeSize: Dp?): Modifier =
    this.drawWithCache { drawOverlay(alignment, color, fadeSize) }

private fun CacheDrawScope.drawOverlay(edge: OverlayEdge, color: Color, fadeSize: Dp?): DrawResult {
    val brush = when (edge) {
        OverlayEdge.Start -> Brush.horizontalGradient(
            listOf(color, Color.Transparent),
            startX = 0f,
            endX = fadeSize?.toPx() ?: size.width,
        )

        // With a width of 300 px and a fadeSize of 50 px, the fade runs from x 250 to 300; a null
        // fadeSize starts it at 0.
        OverlayEdge.End -> Brush.horizontalGradient(
            listOf(Color.Transparent, color),
            startX = size.width - (fadeSize?.toPx() ?: size.width),
            endX = size.width,
        )

        OverlayEdge.Top -> Brush.verticalGradient(
            listOf(color, Color.Transparent),
            startY = 0f,
            endY = fadeSize?.toPx() ?: size.height,
        )

        OverlayEdge.Bottom -> Brush.verticalGradient(
            listOf(Color.Transparent, color),
            startY = size.height - (fadeSize?.toPx() ?: size.height),
            endY = size.height,
        )
    }

    return onDrawWithContent { drawContent(brush) }
}

private fun ContentDrawScope.drawContent(brush: Brush) {
    drawContent()
    drawRect(brush = brush)
}
