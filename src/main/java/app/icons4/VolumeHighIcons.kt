/*
 * Builds a dark, fully opaque 24 by 24 image of a speaker with two sound waves, once, on first
 * access. The image is one filled path of three closed subpaths. The speaker ends at x 12 and both
 * waves start at x 14, so nothing overlaps and the fill rule never cancels anything.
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

val Icons.VolumeHigh: ImageVector by lazy {
    ImageVector.Builder(
        name = "VolumeHigh",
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
            // The speaker is a straight-edged polygon: a box over x 2 to 6 and y 9 to 15, plus a
            // cone that widens to the full height, y 3 to 21, at x 12.
            lineTo(6f, 9f)
            horizontalLineTo(2f)
            verticalLineTo(15f)
            horizontalLineTo(6f)
            lineTo(12f, 21f)
            verticalLineTo(3f)
            close()
            
            // Outer wave
            moveTo(14f, 3.1f)
            // The outer wave is a crescent about 2 units thick. Its inner arc passes through (20,
            // 12) and its outer arc through (22, 12), and short vertical edges at x 14 close the
            // ends.
            verticalLineTo(5.1f)
            curveTo(17.188f, 5.568f, 19.673f, 8.147f, 19.971f, 11.352f)
            curveTo(19.991f, 11.565f, 20f, 11.781f, 20f, 12f)
            curveTo(20f, 15.5f, 17.4f, 18.4f, 14f, 18.9f)
            verticalLineTo(20.9f)
            curveTo(18.5f, 20.4f, 22f, 16.6f, 22f, 12f)
            curveTo(22f, 7.4f, 18.5f, 3.6f, 14f, 3.1f)
            close()
            
            // Inner wave
            moveTo(14f, 7.1f)
            // The inner wave is built the same way, with arcs through (16, 12) and (18, 12). It
            // sits inside the hollow of the outer wave without touching it.
            verticalLineTo(9.199f)
            curveTo(15.2f, 9.599f, 16f, 10.7f, 16f, 12f)
            curveTo(16f, 13.3f, 15.2f, 14.401f, 14f, 14.801f)
            verticalLineTo(16.9f)
            curveTo(16.3f, 16.4f, 18f, 14.4f, 18f, 12f)
            curveTo(18f, 9.6f, 16.3f, 7.6f, 14f, 7.1f)
            close()
        }
    }.build()
}
