/*
 * Lazily builds a 32 by 33 icon of an outlined pill with a filled disc at its right end, cached
 * behind a Util extension property. The outline path is drawn first, then the disc is painted on
 * top of it.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val iconLazy = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "PermissionPreciseLocationSelectionStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 1.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The pill runs from x 5 to 27 and y 9.5 to 23.5, so its height is 14; with radius-7
            // arcs, each end is two quarter circles that form a half circle. The lineTo calls
            // after the right and left arcs end where those arcs already are and add no length.
            moveTo(12f, 9.5f)
            lineTo(20f, 9.5f)
            arcTo(7f, 7f, 0f, isMoreThanHalf = false, isPositiveArc = true, 27f, 16.5f)
            lineTo(27f, 16.5f)
            arcTo(7f, 7f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f, 23.5f)
            lineTo(12f, 23.5f)
            arcTo(7f, 7f, 0f, isMoreThanHalf = false, isPositiveArc = true, 5f, 16.5f)
            lineTo(5f, 16.5f)
            arcTo(7f, 7f, 0f, isMoreThanHalf = false, isPositiveArc = true, 12f, 9.5f)
            close()
        }

        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The disc is a radius-6 circle centered at (20, 16.5); the 1-unit stroke's inner edge
            // lies at x 26.5 and y 10, leaving a 0.5 gap to the disc's right edge at 26 and its
            // top at 10.5.
            moveTo(20f, 10.5f)
            lineTo(20f, 10.5f)
            arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, 26f, 16.5f)
            lineTo(26f, 16.5f)
            arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f, 22.5f)
            lineTo(20f, 22.5f)
            arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, 14f, 16.5f)
            lineTo(14f, 16.5f)
            arcTo(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f, 10.5f)
            close()
        }
    }.build()
}

public val Util.PermissionPreciseLocationSelectionStep: ImageVector
    get() = iconLazy.value
