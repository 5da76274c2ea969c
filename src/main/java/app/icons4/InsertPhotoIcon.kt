/*
 * Builds a 24 by 24 vector image of a rounded square frame with a filled jagged shape inside it.
 * All three parts sit in one path that is created lazily and then reused.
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

val Icons.InsertPhoto: ImageVector
    get() = icon

private val icon: ImageVector by lazy {
    ImageVector.Builder(name = "InsertPhoto", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
        path(fill = SolidColor(Color(0xFF353939)), stroke = null, strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f, pathFillType = PathFillType.NonZero) {
            // Inner square from 5 to 19, traced clockwise. The next contour, an outer square from
            // 3 to 21 with corner radius 2, runs counterclockwise. Under the explicit non-zero
            // rule the inner area nets to zero winding, which leaves a frame two units wide.
            moveTo(19.0f, 5.0f)
            verticalLineTo(19.0f)
            horizontalLineTo(5.0f)
            verticalLineTo(5.0f)
            horizontalLineTo(19.0f)
            close()
            moveTo(19.0f, 3.0f)
            horizontalLineTo(5.0f)
            curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
            verticalLineTo(19.0f)
            curveTo(3.0f, 20.1f, 3.9f, 21.0f, 5.0f, 21.0f)
            horizontalLineTo(19.0f)
            curveTo(20.1f, 21.0f, 21.0f, 20.1f, 21.0f, 19.0f)
            verticalLineTo(5.0f)
            curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
            close()
            // This contour lies inside the hollow, where the other two windings already sum to
            // zero, so it fills whichever way it is traced. Its base runs along y = 17 from x 6 to
            // 18.
            moveTo(14.14f, 11.86f)
            lineTo(11.14f, 15.73f)
            lineTo(9.0f, 13.14f)
            lineTo(6.0f, 17.0f)
            horizontalLineTo(18.0f)
            lineTo(14.14f, 11.86f)
            close()
        }
    }.build()
}
