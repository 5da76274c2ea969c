/*
 * Lazily builds a stroked 32 by 33 icon of a left-pointing arrow and serves it through a Util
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
        name = "PermissionLocationReturnStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        // With fill null only the 1.5-wide round-capped stroke shows, and no subpath is closed.
        path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            moveTo(23f, 16.5f)
            horizontalLineTo(9f)
            // Restarting at (9, 16.5) makes each head stroke its own subpath, so it meets the
            // shaft with round caps instead of a join; each head stroke runs 6 units on both axes,
            // so it sits at 45 degrees.
            moveTo(9f, 16.5f)
            lineTo(15f, 10.5f)
            moveTo(9f, 16.5f)
            lineTo(15f, 22.5f)
        }
    }.build()
}

public val Util.PermissionLocationReturnStep: ImageVector
    get() = iconLazy.value
