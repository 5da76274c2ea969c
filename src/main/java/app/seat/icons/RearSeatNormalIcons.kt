/*
 * Draws the rear-seat image in its normal style on the same 79 by 129 layout as the other
 * rear-seat icons, but with a 2.25 background stroke, 4.88 corners and 1.5-wide lines at 64%
 * opacity. The image is built on the first read of the IconScope property and then reused.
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
 * NONE takes no lock around the first build, unlike the default synchronized mode used by the
 * other rear-seat icons.
 */
private val rearSeatNormalIcon by lazy(LazyThreadSafetyMode.NONE) { buildRearSeatNormalIcon() }

private fun buildRearSeatNormalIcon(): ImageVector = ImageVector.Builder(
    name = "SeatPlacementRearSeatNormal",
    defaultWidth = 79.dp,
    defaultHeight = 129.dp,
    viewportWidth = 79f,
    viewportHeight = 129f
).apply {
    // Background
    path(
        fill = SolidColor(Color(0xFFCDEDED)),
        stroke = SolidColor(Color(0xFF03A4A5)),
        strokeLineWidth = 2.25f
    ) {
        // The 1.13 inset is about half the 2.25 stroke, which keeps the left and top stroke edges
        // near 0; corners start 4.88 further in, so 1.13 + 4.88 gives 6.
        moveTo(6f, 1.13f)
        lineTo(72.38f, 1.13f)
        arcTo(4.88f, 4.88f, 0f, isMoreThanHalf = false, isPositiveArc = true, 77.25f, 6f)
        lineTo(77.25f, 122.25f)
        arcTo(4.88f, 4.88f, 0f, isMoreThanHalf = false, isPositiveArc = true, 72.38f, 127.13f)
        lineTo(6f, 127.13f)
        arcTo(4.88f, 4.88f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1.13f, 122.25f)
        lineTo(1.13f, 6f)
        arcTo(4.88f, 4.88f, 0f, isMoreThanHalf = false, isPositiveArc = true, 6f, 1.13f)
        close()
    }
    // Bottom curve
    path(
        fillAlpha = 0.64f,
        stroke = SolidColor(Color(0xFF03A4A5)),
        strokeAlpha = 0.64f,
        strokeLineWidth = 1.5f
    ) {
        moveTo(7.13f, 121.13f)
        curveTo(7.13f, 121.13f, 7.13f, 108.66f, 39.19f, 108.66f)
        curveTo(71.25f, 108.66f, 71.25f, 121.13f, 71.25f, 121.13f)
    }
    // Seat back outline
    path(
        fillAlpha = 0.64f,
        stroke = SolidColor(Color(0xFF03A4A5)),
        strokeAlpha = 0.64f,
        strokeLineWidth = 1.5f
    ) {
        moveTo(71.25f, 94.41f)
        verticalLineTo(20.73f)
        // With the thicker stroke, the sides stop at 20.73 instead of 19.76 before curving into
        // the top edge.
        curveTo(71.25f, 19.51f, 69.77f, 18.63f, 68.63f, 19.08f)
        curveTo(64.75f, 20.59f, 56.03f, 22.92f, 39.19f, 22.92f)
        curveTo(22.35f, 22.92f, 13.63f, 20.59f, 9.74f, 19.08f)
        curveTo(8.61f, 18.63f, 7.13f, 19.51f, 7.13f, 20.73f)
        verticalLineTo(94.41f)
    }
    // Middle curve
    path(
        fillAlpha = 0.64f,
        stroke = SolidColor(Color(0xFF03A4A5)),
        strokeAlpha = 0.64f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round
    ) {
        // The line spans x 1.78 to 76.59 and sags from y 92.63 to 97.97 at x 39.19; round caps
        // finish both open ends.
        moveTo(1.78f, 92.63f)
        curveTo(1.78f, 92.63f, 16.74f, 97.97f, 39.19f, 97.97f)
        curveTo(61.63f, 97.97f, 76.59f, 92.63f, 76.59f, 92.63f)
    }
}.build()

/**
 * Each read returns the cached instance instead of building a new one.
 */
val IconScope.RearSeatNormalIcons: ImageVector get() = rearSeatNormalIcon
