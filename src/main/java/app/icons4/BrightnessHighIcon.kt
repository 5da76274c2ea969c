/*
 * Builds a 24 by 24 vector image holding one solid polygon, created lazily on first read and then
 * reused. The public extension property only returns that cached file-private instance.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.BrightnessHigh: ImageVector
    get() = icon

private val icon: ImageVector by lazy {
    ImageVector.Builder(
            name = "BrightnessHigh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        .apply {
            // Because the stroke is null and its width is 0, the cap, join and miter settings have
            // no visible effect, and only the fill draws.
            path(
                fill = SolidColor(Color(0xFF383C3C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Sixteen straight segments trace a square from 5 to 19 on both axes with a
                // triangular point at the middle of each side, reaching 2 and 22. With a single
                // contour and no holes, the whole area fills.
                moveTo(12.0f, 2.0f)
                lineTo(9.0f, 5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                lineTo(2.0f, 12.0f)
                lineTo(5.0f, 15.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                lineTo(12.0f, 22.0f)
                lineTo(15.0f, 19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.0f)
                lineTo(22.0f, 12.0f)
                lineTo(19.0f, 9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                lineTo(12.0f, 2.0f)
                close()
            }
        }
        .build()
}
