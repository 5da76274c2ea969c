/*
 * Builds, once and on first use, a 32 by 32 icon: a black disk at the top-left with a check mark
 * cut out of it, and two stroked rounded diamonds centred on (16, 16). The diamonds are drawn
 * inside a clip that keeps a 2-unit gap between them and the disk. The lazy holder keeps the built
 * ImageVector, and the extension property hands that same instance to every caller.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Kotlin's lazy runs this block on the first read of value, synchronised by default, and returns
 * the stored result afterwards, so the path building happens at most once.
 */
private val lazyIcon = lazy {
    ImageVector.Builder(
        "Prerequisites.NearbyScanAllowed",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        // Even-odd filling turns the check-mark polygon, which lies wholly inside the disk, into a
        // transparent hole instead of a second layer of paint.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeLineMiter = 4f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Four cubic quarter arcs trace a circle of radius 7 about (7, 7); the control offset
            // 3.866 is 0.552 times the radius, the usual cubic approximation of a quarter circle.
            moveTo(14f, 7f)
            curveTo(14f, 10.866f, 10.866f, 14f, 7f, 14f)
            curveTo(3.134f, 14f, 0f, 10.866f, 0f, 7f)
            curveTo(0f, 3.134f, 3.134f, 0f, 7f, 0f)
            curveTo(10.866f, 0f, 14f, 3.134f, 14f, 7f)
            close()

            // The check mark is one closed polygon whose two arms are each about 1.26 units thick,
            // e.g. from (10.556, 3.889) to (11.444, 4.778); the arms meet at the low point (6.111,
            // 10.111).
            moveTo(10.556f, 3.889f)
            lineTo(11.444f, 4.778f)
            lineTo(6.111f, 10.111f)
            lineTo(3.444f, 7.444f)
            lineTo(4.333f, 6.555f)
            lineTo(6.111f, 8.333f)
            lineTo(10.556f, 3.889f)
            close()
        }
        // The clip keeps the square from 4 to 28 on both axes minus a disk of radius 9 about (7,
        // 7); for example (15.488, 4) lies 9.0 from the centre, since 8.488² + 3² ≈ 81.
        group(
            clipPathData = PathData {
                moveTo(7f, 16f)
                curveTo(11.971f, 16f, 16f, 11.971f, 16f, 7f)
                curveTo(16f, 5.948f, 15.819f, 4.938f, 15.488f, 4f)
                horizontalLineTo(28f)
                verticalLineTo(28f)
                horizontalLineTo(4f)
                verticalLineTo(15.488f)
                curveTo(4.938f, 15.819f, 5.948f, 16f, 7f, 16f)
                close()
            }
        ) {
            // Inner diamond, spanning about 12.71 to 19.29 on each axis; each corner is a short
            // curve around the vertex instead of a sharp point.
            path(
                stroke = SolidColor(Color.Black),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                moveTo(15.646f, 12.854f)
                lineTo(12.854f, 15.646f)
                curveTo(12.658f, 15.842f, 12.658f, 16.158f, 12.854f, 16.354f)
                lineTo(15.646f, 19.146f)
                curveTo(15.842f, 19.342f, 16.158f, 19.342f, 16.354f, 19.146f)
                lineTo(19.146f, 16.354f)
                curveTo(19.342f, 16.158f, 19.342f, 15.842f, 19.146f, 15.646f)
                lineTo(16.354f, 12.854f)
                curveTo(16.158f, 12.658f, 15.842f, 12.658f, 15.646f, 12.854f)
                close()
            }
            // Outer diamond, about 7.41 to 24.59 per axis; its upper-left edge lies on x + y = 23,
            // about 6.4 from (7, 7), so the clip trims it near the disk.
            path(
                stroke = SolidColor(Color.Black),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                moveTo(24.293f, 15.293f)
                lineTo(16.707f, 7.707f)
                curveTo(16.317f, 7.317f, 15.683f, 7.317f, 15.293f, 7.707f)
                lineTo(7.707f, 15.293f)
                curveTo(7.317f, 15.683f, 7.317f, 16.317f, 7.707f, 16.707f)
                lineTo(15.293f, 24.293f)
                curveTo(15.683f, 24.683f, 16.317f, 24.683f, 16.707f, 24.293f)
                lineTo(24.293f, 16.707f)
                curveTo(24.683f, 16.317f, 24.683f, 15.683f, 24.293f, 15.293f)
                close()
            }
        }
    }.build()
}

/**
 * The receiver is not read; the getter only forces the lazy holder, so every read returns the same
 * ImageVector.
 */
val Util.nearbyScanAllowedIcon get() = lazyIcon.value
