/*
 * Lazily builds a 32 by 33 outline icon of a check mark in a circle, cached behind a Util
 * extension property.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val iconLazy = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "PermissionLocationSelectionStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Both shapes share one stroked path: the check is an open subpath, and the moveTo
            // that follows starts the circle without joining the two.
            moveTo(12f, 16.5f)
            lineTo(15f, 19.5f)
            lineTo(21f, 13.5f)
            moveTo(26f, 16.5f)
            // Four cubics approximate a radius-10 circle around (16, 16.5); control points sit
            // 5.523 from each end, the usual 0.5523 times the radius for a quarter circle.
            curveTo(26f, 22.023f, 21.523f, 26.5f, 16f, 26.5f)
            curveTo(10.477f, 26.5f, 6f, 22.023f, 6f, 16.5f)
            curveTo(6f, 10.977f, 10.477f, 6.5f, 16f, 6.5f)
            curveTo(21.523f, 6.5f, 26f, 10.977f, 26f, 16.5f)
            close()
        }
    }.build()
}

public val Util.PermissionLocationSelectionStep: ImageVector
    get() = iconLazy.value
