/*
 * Defines a 48 by 48 dp vector icon from three filled paths: a camera-body outline with a gap at
 * its lower right, a lens ring, and a plus sign that sits in that gap. A file-private Lazy builds
 * the ImageVector on the first read of addPhotoIcon. Every BluetoothState receiver then gets that
 * same instance, and the receiver itself is never read.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.BluetoothState

/**
 * The default lazy mode synchronizes the first call, so concurrent first reads still produce a
 * single vector. Because this name is file-private, it does not clash with the same name in the
 * other icon files.
 */
private val lazyIcon: Lazy<ImageVector> = lazy { buildIcon() }

public val BluetoothState.addPhotoIcon: ImageVector by lazyIcon

/**
 * The viewport equals the default size, so one path unit is one dp. Every path sets stroke to
 * null, so only the fill is drawn and the cap, join and miter settings have no visible effect.
 */
private fun buildIcon(): ImageVector =
    Builder(
        name = "Generic.AddPhoto",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // One closed contour traces both edges of a band 3 units wide, for example x 2.5 outside
        // and x 5.5 inside on the left, so NonZero fill needs no hole. The bottom edge stops at x
        // 26 with a rounded end at 27.5, and the right edge stops at y 26 with a rounded end at
        // 27.5. This leaves the lower-right corner open for the plus sign.
        path(
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(x = 18.883f, y = 9.5f)
            curveTo(17.807f, 9.5f, 16.852f, 10.189f, 16.511f, 11.209f)
            lineTo(x = 16.335f, y = 11.739f)
            curveTo(15.586f, 13.985f, 13.484f, 15.5f, 11.117f, 15.5f)
            horizontalLineTo(x = 8.0f)
            curveTo(6.619f, 15.5f, 5.5f, 16.619f, 5.5f, 18.0f)
            verticalLineTo(y = 36.0f)
            curveTo(5.5f, 37.381f, 6.619f, 38.5f, 8.0f, 38.5f)
            horizontalLineTo(x = 26.0f)
            curveTo(26.828f, 38.5f, 27.5f, 39.172f, 27.5f, 40.0f)
            curveTo(27.5f, 40.828f, 26.828f, 41.5f, 26.0f, 41.5f)
            horizontalLineTo(x = 8.0f)
            curveTo(4.962f, 41.5f, 2.5f, 39.038f, 2.5f, 36.0f)
            verticalLineTo(y = 18.0f)
            curveTo(2.5f, 14.962f, 4.962f, 12.5f, 8.0f, 12.5f)
            horizontalLineTo(x = 11.117f)
            curveTo(12.193f, 12.5f, 13.148f, 11.811f, 13.489f, 10.791f)
            lineTo(x = 13.665f, y = 10.261f)
            // The raised top section's outer edge runs at y 6.5 from x 18.883 to 29.117, which is
            // 3 units above the inner edge at y 9.5, so the band keeps its width.
            curveTo(14.414f, 8.015f, 16.516f, 6.5f, 18.883f, 6.5f)
            horizontalLineTo(x = 29.117f)
            curveTo(31.484f, 6.5f, 33.586f, 8.015f, 34.335f, 10.261f)
            lineTo(x = 34.511f, y = 10.791f)
            curveTo(34.852f, 11.811f, 35.807f, 12.5f, 36.883f, 12.5f)
            horizontalLineTo(x = 40.0f)
            curveTo(43.038f, 12.5f, 45.5f, 14.962f, 45.5f, 18.0f)
            verticalLineTo(y = 26.0f)
            curveTo(45.5f, 26.828f, 44.828f, 27.5f, 44.0f, 27.5f)
            curveTo(43.172f, 27.5f, 42.5f, 26.828f, 42.5f, 26.0f)
            verticalLineTo(y = 18.0f)
            curveTo(42.5f, 16.619f, 41.381f, 15.5f, 40.0f, 15.5f)
            horizontalLineTo(x = 36.883f)
            curveTo(34.516f, 15.5f, 32.414f, 13.985f, 31.665f, 11.739f)
            lineTo(x = 31.489f, y = 11.209f)
            curveTo(31.148f, 10.189f, 30.193f, 9.5f, 29.117f, 9.5f)
            horizontalLineTo(x = 18.883f)
            close()
        }
        // Both circles are centred on (24, 25): the outer one spans x 14.5 to 33.5 with radius
        // 9.5, and the inner one spans x 17.5 to 30.5 with radius 6.5. EvenOdd makes the inner
        // circle a hole whichever way it winds, leaving a ring 3 units wide, the same as the
        // outline band.
        path(
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(x = 14.5f, y = 25.0f)
            curveTo(14.5f, 19.753f, 18.753f, 15.5f, 24.0f, 15.5f)
            curveTo(29.247f, 15.5f, 33.5f, 19.753f, 33.5f, 25.0f)
            curveTo(33.5f, 30.247f, 29.247f, 34.5f, 24.0f, 34.5f)
            curveTo(18.753f, 34.5f, 14.5f, 30.247f, 14.5f, 25.0f)
            close()
            moveTo(x = 24.0f, y = 18.5f)
            curveTo(20.41f, 18.5f, 17.5f, 21.41f, 17.5f, 25.0f)
            curveTo(17.5f, 28.59f, 20.41f, 31.5f, 24.0f, 31.5f)
            curveTo(27.59f, 31.5f, 30.5f, 28.59f, 30.5f, 25.0f)
            curveTo(30.5f, 21.41f, 27.59f, 18.5f, 24.0f, 18.5f)
            close()
        }
        // A single contour outlines a plus centred on (40, 38). The vertical bar spans x 38.5 to
        // 41.5 and y 30.5 to 45.5, and the horizontal bar spans x 32.5 to 47.5 and y 36.5 to 39.5.
        // Each end is rounded with radius 1.5.
        path(
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(x = 41.5f, y = 32.0f)
            curveTo(41.5f, 31.172f, 40.828f, 30.5f, 40.0f, 30.5f)
            curveTo(39.172f, 30.5f, 38.5f, 31.172f, 38.5f, 32.0f)
            verticalLineTo(y = 36.5f)
            horizontalLineTo(x = 34.0f)
            curveTo(33.172f, 36.5f, 32.5f, 37.172f, 32.5f, 38.0f)
            curveTo(32.5f, 38.828f, 33.172f, 39.5f, 34.0f, 39.5f)
            horizontalLineTo(x = 38.5f)
            verticalLineTo(y = 44.0f)
            curveTo(38.5f, 44.828f, 39.172f, 45.5f, 40.0f, 45.5f)
            curveTo(40.828f, 45.5f, 41.5f, 44.828f, 41.5f, 44.0f)
            verticalLineTo(y = 39.5f)
            horizontalLineTo(x = 46.0f)
            curveTo(46.828f, 39.5f, 47.5f, 38.828f, 47.5f, 38.0f)
            curveTo(47.5f, 37.172f, 46.828f, 36.5f, 46.0f, 36.5f)
            horizontalLineTo(x = 41.5f)
            verticalLineTo(y = 32.0f)
            close()
        }
    }.build()
