/*
 * Draws the rear-seat image in its selected style: a solid-filled rounded background with a 1.5
 * outline, and three 1-wide lines at 64% opacity on top of it. The geometry matches the disabled
 * icon point for point, and only the paint differs. The builder runs once, on the first read of
 * the IconScope property.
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
 * In synchronized lazy mode, the first reader builds the image while other readers wait and then
 * share it.
 */
private val rearSeatSelectedIcon by lazy { buildRearSeatSelectedIcon() }

private fun buildRearSeatSelectedIcon(): ImageVector =
    ImageVector.Builder(
        name = "SeatPlacementRearSeatSelected",
        defaultWidth = 79.dp,
        defaultHeight = 129.dp,
        viewportWidth = 79f,
        viewportHeight = 129f
    ).apply {
        // Background
        path(
            fill = SolidColor(Color(0xFF03A4A5)),
            stroke = SolidColor(Color(0xFF00504C)),
            strokeLineWidth = 1.5f
        ) {
            // The start point (4, 0.75) is where the top edge begins after the top-left corner:
            // the 0.75 inset plus the 3.25 radius.
            moveTo(4f, 0.75f)
            lineTo(74.38f, 0.75f)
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
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(0xFF00504C)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.0f
        ) {
            moveTo(7.13f, 121.13f)
            // Each half keeps one control point on its end, so the arch rises vertically from
            // (7.13, 121.13) and flattens at the center (39.19, 108.66).
            curveTo(7.13f, 121.13f, 7.13f, 108.66f, 39.19f, 108.66f)
            curveTo(71.25f, 108.66f, 71.25f, 121.13f, 71.25f, 121.13f)
        }
        // Seat back outline
        path(
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(0xFF00504C)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.0f
        ) {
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
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(0xFF00504C)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Round
        ) {
            moveTo(1.78f, 92.63f)
            // Control points at x 16.74 and 61.63 sit about 22.45 on either side of 39.19, so the
            // sag is even on both sides.
            curveTo(1.78f, 92.63f, 16.74f, 97.97f, 39.19f, 97.97f)
            curveTo(61.63f, 97.97f, 76.59f, 92.63f, 76.59f, 92.63f)
        }
    }.build()

/**
 * The getter only reads the lazy value, so no new ImageVector is made per call.
 */
val IconScope.RearSeatSelectedIcons: ImageVector
    get() = rearSeatSelectedIcon
