/*
 * Draws a grey, 32% opaque rear-seat image on a 79 by 129 viewport and serves it through an
 * IconScope extension property. The lazy delegate builds it on the first read, and later reads
 * return that same ImageVector; the paths paint in order, background first.
 */
package app.seat.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.seat.IconScope

/**
 * The default lazy mode is synchronized, so racing first reads still run the builder only once.
 */
private val rearSeatDisabledIcon by lazy { buildRearSeatDisabledIcon() }

private fun buildRearSeatDisabledIcon(): ImageVector =
    ImageVector.Builder(
        name = "SeatPlacementRearSeatDisabled",
        defaultWidth = 79.dp,
        defaultHeight = 129.dp,
        viewportWidth = 79f,
        viewportHeight = 129f
    ).apply {
        // Background
        path(
            fill = SolidColor(Color(0xFFCCCCCC)),
            fillAlpha = 0.32f,
            stroke = SolidColor(Color(0xFF757575)),
            strokeAlpha = 0.32f,
            strokeLineWidth = 1.5f
        ) {
            // Edges at 0.75 are half the 1.5 stroke width, so the outer side of the stroke starts
            // at 0; corners begin 3.25 further in, at 4.
            moveTo(4f, 0.75f)
            lineTo(74.38f, 0.75f)
            // Corner arc of radius 3.25: from (74.38, 0.75) it moves 3.25 right and 3.25 down to
            // (77.63, 4).
            arcTo(3.25f, 3.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 77.63f, 4f)
            lineTo(77.63f, 124.25f)
            arcTo(3.25f, 3.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 74.38f, 127.5f)
            lineTo(4f, 127.5f)
            arcTo(3.25f, 3.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0.75f, 124.25f)
            lineTo(0.75f, 4f)
            arcTo(3.25f, 3.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 4f, 0.75f)
            close()
        }
        // Bottom curve
        path(
            stroke = SolidColor(Color(0xFF757575)),
            strokeAlpha = 0.32f,
            strokeLineWidth = 1.0f
        ) {
            moveTo(7.13f, 121.13f)
            // Two cubic halves meet at x 39.19, midway between 7.13 and 71.25, making a symmetric
            // arch that peaks at y 108.66.
            curveTo(7.13f, 121.13f, 7.13f, 108.66f, 39.19f, 108.66f)
            curveTo(71.25f, 108.66f, 71.25f, 121.13f, 71.25f, 121.13f)
        }
        // Seat back outline
        path(
            stroke = SolidColor(Color(0xFF757575)),
            strokeAlpha = 0.32f,
            strokeLineWidth = 1.0f
        ) {
            // Open path that runs up the right side, through the top center at y 22.92, and back
            // down the left side.
            moveTo(71.25f, 94.41f)
            verticalLineTo(19.76f)
            curveTo(71.25f, 18.95f, 70.28f, 18.38f, 69.53f, 18.71f)
            curveTo(66.19f, 20.17f, 57.48f, 22.92f, 39.19f, 22.92f)
            curveTo(20.89f, 22.92f, 12.18f, 20.17f, 8.84f, 18.71f)
            curveTo(8.1f, 18.38f, 7.13f, 18.95f, 7.13f, 19.76f)
            verticalLineTo(94.41f)
        }
        // Middle curve
        path(
            stroke = SolidColor(Color(0xFF757575)),
            strokeAlpha = 0.32f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Round
        ) {
            moveTo(1.78f, 92.63f)
            curveTo(1.78f, 92.63f, 16.74f, 97.97f, 39.19f, 97.97f)
            curveTo(61.63f, 97.97f, 76.59f, 92.63f, 76.59f, 92.63f)
        }
    }.build()

val IconScope.RearSeatDisabledIcons: ImageVector
    get() = rearSeatDisabledIcon
