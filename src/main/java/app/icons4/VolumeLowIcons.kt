/*
 * Builds a dark, fully opaque 24 by 24 image of a speaker followed by a cross, once, on first
 * access. The image is one filled path of two closed subpaths. The speaker ends at x 12 and the
 * cross starts at x 14.293, so they never overlap.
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

val Icons.VolumeLow: ImageVector by lazy {
    ImageVector.Builder(
        name = "VolumeLow",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF012121)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Speaker base
            moveTo(12f, 3f)
            lineTo(6f, 9f)
            horizontalLineTo(4f)
            // The corner is rounded with radius 2. The control point 2.895 equals 4 − 1.105, and
            // 1.105 is about 0.552 × 2, the usual cubic factor for approximating a quarter circle.
            curveTo(2.895f, 9f, 2f, 9.895f, 2f, 11f)
            verticalLineTo(13f)
            curveTo(2f, 14.105f, 2.895f, 15f, 4f, 15f)
            horizontalLineTo(6f)
            lineTo(12f, 21f)
            verticalLineTo(3f)
            close()
            
            // X mark
            moveTo(15.707f, 8.293f)
            // The cross is one 12-point polygon centred on (18, 12) with 45-degree arms. Each arm
            // end, such as (15.707, 8.293) to (14.293, 9.707), is 2 units long. The inner corners
            // sit 1.414 from the centre, for example 18 − 16.586.
            lineTo(14.293f, 9.707f)
            lineTo(16.586f, 12f)
            lineTo(14.293f, 14.293f)
            lineTo(15.707f, 15.707f)
            lineTo(18f, 13.414f)
            lineTo(20.293f, 15.707f)
            lineTo(21.707f, 14.293f)
            lineTo(19.414f, 12f)
            lineTo(21.707f, 9.707f)
            lineTo(20.293f, 8.293f)
            lineTo(18f, 10.586f)
            lineTo(15.707f, 8.293f)
            close()
        }
    }.build()
}
