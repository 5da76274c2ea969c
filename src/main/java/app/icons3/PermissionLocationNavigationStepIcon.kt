/*
 * Caches a 32 by 33 vector icon of one black four-point arrowhead, built lazily when the Util
 * extension property is first read.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * These are private to the file, so each icon file can reuse the names iconLazy and buildIcon
 * without a clash.
 */
private val iconLazy = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "Prerequisites.PermissionLocationNavigationStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The tip is at (25, 7.5) and the notch is at (15, 17.5); the edges never cross, so
            // the even-odd rule fills the same area that nonzero would.
            moveTo(7f, 15.441f)
            lineTo(25f, 7.5f)
            lineTo(17f, 25.5f)
            lineTo(15f, 17.5f)
            lineTo(7f, 15.441f)
            close()
        }
    }.build()
}

public val Util.PermissionLocationNavigationStep: ImageVector
    get() = iconLazy.value
