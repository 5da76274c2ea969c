/*
 * Builds a 24 by 24 vector image: the same pointed square outline as the high-brightness icon,
 * with a round hole cut out of its centre. It is created lazily once, and the extension property
 * returns that instance on every read.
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

val Icons.BrightnessLow: ImageVector
    get() = icon

private val icon: ImageVector by lazy {
    ImageVector.Builder(
            name = "BrightnessLow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        .apply {
            // Non-zero filling is set explicitly here, so the hole below depends on the two
            // contours winding in opposite directions.
            path(
                fill = SolidColor(Color(0xFF383C3C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour, traced counterclockwise on screen: from the top point, toward the
                // left side, then the bottom, then the right.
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
                // Circle of radius 5 centred on (12, 12), built from four cubic quarter arcs whose
                // control points sit 2.761 from each end, about 0.552 of the radius. It is traced
                // clockwise against the counterclockwise outline, so their windings cancel to zero
                // and the disc is left unfilled.
                moveTo(12.0f, 7.0f)
                curveTo(14.761f, 7.0f, 17.0f, 9.239f, 17.0f, 12.0f)
                curveTo(17.0f, 14.761f, 14.761f, 17.0f, 12.0f, 17.0f)
                curveTo(9.239f, 17.0f, 7.0f, 14.761f, 7.0f, 12.0f)
                curveTo(7.0f, 9.239f, 9.239f, 7.0f, 12.0f, 7.0f)
                close()
            }
        }
        .build()
}
