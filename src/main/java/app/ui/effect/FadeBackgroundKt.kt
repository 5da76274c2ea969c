package app.ui.effect

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * drawBehind paints the gradient under this node's content, never over it.
 */
fun Modifier.`fadeOutBackground`(color: Color, orientation: Orientation): Modifier =
    this then Modifier
        .background(Color.Transparent)
        .drawBehind { drawBackground(orientation, color, this) }

private fun drawBackground(
    orientation: Orientation,
    color: Color,
    drawScope: DrawScope,
) {
    // The solid color sits at the first-named side and fades to transparent across the full width
    // or height.
    val brush: Brush = when (orientation) {
        Orientation.LeftRight -> Brush.horizontalGradient(
            listOf(color, Color.Transparent),
            startX = 0f,
            endX = drawScope.size.width,
        )

        Orientation.RightLeft -> Brush.horizontalGradient(
            listOf(Color.Transparent, color),
            startX = 0f,
            endX = drawScope.size.width,
        )

        Orientation.TopBottom -> Brush.verticalGradient(
            listOf(color, Color.Transparent),
            startY = 0f,
            endY = drawScope.size.height,
        )

        Orientation.BottomTop -> Brush.verticalGradient(
            listOf(Color.Transparent, color),
            startY = 0f,
            endY = drawScope.size.height,
        )
    }

    // Fills the entire draw area; the brush alone decides where the color shows.
    drawScope.drawRect(brush = brush)
}
