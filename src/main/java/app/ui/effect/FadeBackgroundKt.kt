/*
 * Paints a linear gradient behind the content, running from the given color to transparent across
 * the full width or height, with direction choosing which edge is solid. The brush is rebuilt on
 * every draw from the current size, so it follows resizes.
 */
package app.ui.effect

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun Modifier.`fadeOutBackground`(color: Color, direction: FadeDirection): Modifier =
    this then Modifier
        .background(Color.Transparent)
        .drawBehind { drawBackground(direction, color, this) }

private fun drawBackground(
    orientation: FadeDirection,
    color: Color,
    drawScope: DrawScope,
) {
    // There is no else branch, so each FadeDirection value needs its own case here.
    val brush: Brush = when (orientation) {
        FadeDirection.LeftRight -> Brush.horizontalGradient(
            listOf(color, Color.Transparent),
            startX = 0f,
            endX = drawScope.size.width,
        )

        // Reversed stops put the solid color on the right: a width of 200 gives transparent at x 0
        // and full color at x 200.
        FadeDirection.RightLeft -> Brush.horizontalGradient(
            listOf(Color.Transparent, color),
            startX = 0f,
            endX = drawScope.size.width,
        )

        FadeDirection.TopBottom -> Brush.verticalGradient(
            listOf(color, Color.Transparent),
            startY = 0f,
            endY = drawScope.size.height,
        )

        FadeDirection.BottomTop -> Brush.verticalGradient(
            listOf(Color.Transparent, color),
            startY = 0f,
            endY = drawScope.size.height,
        )
    }

    drawScope.drawRect(brush = brush)
}
