/*
 * Builds, once on first use, a 32 by 32 filled outline of a bell. The outline is made of a dome,
 * sides that flare outward, rounded lower corners, a base bar and a half ring below the bar. Each
 * part is a separate closed subpath about 1.5 units thick, and neighbouring parts share end edges
 * so that together they read as one continuous line. The extension property returns the cached
 * ImageVector on every read.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The block runs on the first read of value only, and later reads reuse the result.
 */
private val lazyIcon = lazy {
    ImageVector.Builder(
        "Prerequisites.NotificationsDefault",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        // No pathFillType is given, so the default non-zero rule applies, and overlapping pieces
        // such as the half ring and the base bar simply stay filled.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeLineMiter = 4f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
        ) {
            moveTo(8.799f, 18.402f)
            lineTo(8.128f, 18.067f)
            horizontalLineTo(8.128f)
            lineTo(8.799f, 18.402f)
            close()

            moveTo(9.274f, 17.452f)
            lineTo(9.945f, 17.787f)
            horizontalLineTo(9.945f)
            lineTo(9.274f, 17.452f)
            close()

            moveTo(22.726f, 17.452f)
            lineTo(23.397f, 17.117f)
            lineTo(22.726f, 17.452f)
            close()

            moveTo(23.201f, 18.402f)
            lineTo(22.530f, 18.737f)
            lineTo(23.201f, 18.402f)
            close()

            // A quadrilateral bridging the end of the left flare, edge (9.945, 17.787) to (8.603,
            // 17.117), to the start of the lower-left corner band, edge (9.470, 18.737) to (8.128,
            // 18.067).
            moveTo(9.470f, 18.737f)
            lineTo(9.945f, 17.787f)
            lineTo(8.603f, 17.117f)
            lineTo(8.128f, 18.067f)
            lineTo(9.470f, 18.737f)
            close()

            // A vertical strip, x 9.25 to 10.75 and y 13.5 to 14.377, joining the left end of the
            // dome to the left side curve.
            moveTo(10.750f, 14.377f)
            verticalLineTo(13.500f)
            horizontalLineTo(9.250f)
            verticalLineTo(14.377f)
            horizontalLineTo(10.750f)
            close()

            // The right-hand strip, mirrored about x = 16.
            moveTo(21.250f, 13.500f)
            verticalLineTo(14.377f)
            horizontalLineTo(22.750f)
            verticalLineTo(13.500f)
            horizontalLineTo(21.250f)
            close()

            // The right-hand bridge between flare and corner band, mirroring the left one about x
            // = 16.
            moveTo(22.055f, 17.787f)
            lineTo(22.530f, 18.737f)
            lineTo(23.872f, 18.067f)
            lineTo(23.397f, 17.117f)
            lineTo(22.055f, 17.787f)
            close()

            // The lower-right corner is a quarter band about (20.668, 19.668). Its inner radius is
            // 2.082 (22.75 − 20.668) and its outer radius is 3.582 (24.25 − 20.668), so the band
            // is 1.5 wide.
            moveTo(22.750f, 19.668f)
            curveTo(22.750f, 20.818f, 21.818f, 21.750f, 20.668f, 21.750f)
            verticalLineTo(23.250f)
            curveTo(22.646f, 23.250f, 24.250f, 21.646f, 24.250f, 19.668f)
            horizontalLineTo(22.750f)
            close()

            // Continues the corner band up to the bridge, turning from the slanted edge at (22.53,
            // 18.737) to vertical at (22.75, 19.668).
            moveTo(22.530f, 18.737f)
            curveTo(22.675f, 19.027f, 22.750f, 19.345f, 22.750f, 19.668f)
            horizontalLineTo(24.250f)
            curveTo(24.250f, 19.112f, 24.121f, 18.564f, 23.872f, 18.067f)
            lineTo(22.530f, 18.737f)
            close()

            // The right side curve runs from the strip's bottom at y 14.377 out to (22.055,
            // 17.787), so the bell widens toward its base.
            moveTo(21.250f, 14.377f)
            curveTo(21.250f, 15.561f, 21.526f, 16.728f, 22.055f, 17.787f)
            lineTo(23.397f, 17.117f)
            curveTo(22.971f, 16.266f, 22.750f, 15.328f, 22.750f, 14.377f)
            horizontalLineTo(21.250f)
            close()

            // Right half of the dome: two arcs about (16, 13.5) with inner radius 5.25 and outer
            // radius 6.75, e.g. the inner top is (16, 8.25) and the outer top is (16, 6.75).
            moveTo(16f, 8.250f)
            curveTo(18.899f, 8.250f, 21.250f, 10.601f, 21.250f, 13.500f)
            horizontalLineTo(22.750f)
            curveTo(22.750f, 9.772f, 19.728f, 6.750f, 16f, 6.750f)
            verticalLineTo(8.250f)
            close()

            // Left half of the dome, mirroring the right about x = 16.
            moveTo(10.750f, 13.500f)
            curveTo(10.750f, 10.601f, 13.101f, 8.250f, 16f, 8.250f)
            verticalLineTo(6.750f)
            curveTo(12.272f, 6.750f, 9.250f, 9.772f, 9.250f, 13.500f)
            horizontalLineTo(10.750f)
            close()

            moveTo(9.945f, 17.787f)
            curveTo(10.474f, 16.728f, 10.750f, 15.561f, 10.750f, 14.377f)
            horizontalLineTo(9.250f)
            curveTo(9.250f, 15.328f, 9.029f, 16.266f, 8.603f, 17.117f)
            lineTo(9.945f, 17.787f)
            close()

            moveTo(9.250f, 19.668f)
            curveTo(9.250f, 19.345f, 9.325f, 19.027f, 9.470f, 18.737f)
            lineTo(8.128f, 18.067f)
            curveTo(7.879f, 18.564f, 7.750f, 19.112f, 7.750f, 19.668f)
            horizontalLineTo(9.250f)
            close()

            // Lower-left corner band about (11.332, 19.668), mirroring the lower-right one.
            moveTo(11.332f, 21.750f)
            curveTo(10.182f, 21.750f, 9.250f, 20.818f, 9.250f, 19.668f)
            horizontalLineTo(7.750f)
            curveTo(7.750f, 21.646f, 9.354f, 23.250f, 11.332f, 23.250f)
            verticalLineTo(21.750f)
            close()

            // First of eight pieces forming a half ring about (16, 22) with radii 2.25 and 3.75,
            // each covering 22.5 degrees. Its inner end (18.079, 22.861) follows from 2.25 × cos
            // 22.5° ≈ 2.079 and 2.25 × sin 22.5° ≈ 0.861.
            moveTo(18.250f, 22f)
            curveTo(18.250f, 22.295f, 18.192f, 22.588f, 18.079f, 22.861f)
            lineTo(19.465f, 23.435f)
            curveTo(19.653f, 22.980f, 19.750f, 22.493f, 19.750f, 22f)
            horizontalLineTo(18.250f)
            close()

            moveTo(18.079f, 22.861f)
            curveTo(17.966f, 23.134f, 17.800f, 23.382f, 17.591f, 23.591f)
            lineTo(18.652f, 24.652f)
            curveTo(19f, 24.303f, 19.276f, 23.890f, 19.465f, 23.435f)
            lineTo(18.079f, 22.861f)
            close()

            moveTo(17.591f, 23.591f)
            curveTo(17.382f, 23.800f, 17.134f, 23.966f, 16.861f, 24.079f)
            lineTo(17.435f, 25.465f)
            curveTo(17.890f, 25.276f, 18.303f, 25.000f, 18.652f, 24.652f)
            lineTo(17.591f, 23.591f)
            close()

            moveTo(16.861f, 24.079f)
            curveTo(16.588f, 24.192f, 16.295f, 24.250f, 16f, 24.250f)
            verticalLineTo(25.750f)
            curveTo(16.493f, 25.750f, 16.980f, 25.653f, 17.435f, 25.465f)
            lineTo(16.861f, 24.079f)
            close()

            // From the bottom point (16, 24.25) on, the pieces mirror the first four about x = 16
            // and end at the left inner point (13.75, 22).
            moveTo(16f, 24.250f)
            curveTo(15.705f, 24.250f, 15.412f, 24.192f, 15.139f, 24.079f)
            lineTo(14.565f, 25.465f)
            curveTo(15.020f, 25.653f, 15.507f, 25.750f, 16f, 25.750f)
            verticalLineTo(24.250f)
            close()

            moveTo(15.139f, 24.079f)
            curveTo(14.866f, 23.966f, 14.618f, 23.800f, 14.409f, 23.591f)
            lineTo(13.348f, 24.652f)
            curveTo(13.697f, 25.000f, 14.110f, 25.276f, 14.565f, 25.465f)
            lineTo(15.139f, 24.079f)
            close()

            moveTo(14.409f, 23.591f)
            curveTo(14.200f, 23.382f, 14.034f, 23.134f, 13.921f, 22.861f)
            lineTo(12.535f, 23.435f)
            curveTo(12.724f, 23.890f, 13.000f, 24.303f, 13.348f, 24.652f)
            lineTo(14.409f, 23.591f)
            close()

            moveTo(13.921f, 22.861f)
            curveTo(13.808f, 22.588f, 13.750f, 22.295f, 13.750f, 22f)
            horizontalLineTo(12.250f)
            curveTo(12.250f, 22.493f, 12.347f, 22.980f, 12.535f, 23.435f)
            lineTo(13.921f, 22.861f)
            close()

            // Base bar, 9.336 wide from x 11.332 to 20.668 and 1.5 tall; its ends meet the two
            // corner bands, and the half ring overlaps its lower part.
            moveTo(20.668f, 21.750f)
            horizontalLineTo(11.332f)
            verticalLineTo(23.250f)
            horizontalLineTo(20.668f)
            verticalLineTo(21.750f)
            close()
        }
    }.build()
}

/**
 * The getter ignores its receiver and forces the lazy holder, so every read returns the same
 * ImageVector.
 */
val Util.notificationsDefaultIcon get() = lazyIcon.value
