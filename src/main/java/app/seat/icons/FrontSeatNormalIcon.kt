/*
 * Defines a 111 by 143 vector image and exposes it as an IconScope extension property. That
 * property hands out one ImageVector, built on first read and cached afterwards. The geometry is
 * the same four paths as SeatPlacementFrontSeatDisabled, in the same order: a closed outline with
 * fill, then three open stroked paths laid over it. This version differs in paint. The outline is
 * fully opaque, the three inner strokes use 0.64 alpha, and the fill and stroke colors are its
 * own.
 */
package app.seat.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.seat.IconScope

/**
 * The cached instance is created when the property is first read, not when this file's class is
 * loaded. It is then reused for the life of the process.
 */
private val lazyIcon: Lazy<ImageVector> = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    // The name passed here is the one the ImageVector reports. It is separate from the Kotlin
    // property name, although the two match.
    return ImageVector.Builder(
        name = "SeatPlacementFrontSeatNormal",
        defaultWidth = 111.dp,
        defaultHeight = 143.dp,
        viewportWidth = 111f,
        viewportHeight = 143f
    ).apply {
        // No fillAlpha or strokeAlpha is passed, so both default to 1. That makes this outline the
        // only fully opaque path in the image. Its stroke, 2.25 wide and centered on the path,
        // still fits inside the viewport on every side.
        addPath(
            pathData = PathData {
                moveTo(55.25f, 1.13f)
                curveTo(64.84f, 1.13f, 74.41f, 1.88f, 82.29f, 3.36f)
                curveTo(86.24f, 4.1f, 89.74f, 5.02f, 92.6f, 6.11f)
                curveTo(95.48f, 7.21f, 97.63f, 8.44f, 98.95f, 9.77f)
                curveTo(103.32f, 14.15f, 105.88f, 18.03f, 107.37f, 22.51f)
                curveTo(108.87f, 27.02f, 109.31f, 32.23f, 109.31f, 39.34f)
                curveTo(109.31f, 44.66f, 107.78f, 49.22f, 105.8f, 55.05f)
                curveTo(102.68f, 64.27f, 98.63f, 76.23f, 98.63f, 98.29f)
                verticalLineTo(98.65f)
                lineTo(98.84f, 98.95f)
                curveTo(98.84f, 98.95f, 98.84f, 98.95f, 98.84f, 98.95f)
                curveTo(98.84f, 98.95f, 98.84f, 98.95f, 98.85f, 98.96f)
                curveTo(98.85f, 98.97f, 98.87f, 98.99f, 98.88f, 99.02f)
                curveTo(98.92f, 99.07f, 98.97f, 99.15f, 99.04f, 99.25f)
                curveTo(99.18f, 99.46f, 99.38f, 99.77f, 99.62f, 100.17f)
                curveTo(100.1f, 100.97f, 100.75f, 102.13f, 101.4f, 103.56f)
                curveTo(102.7f, 106.42f, 103.97f, 110.27f, 103.97f, 114.37f)
                curveTo(103.97f, 115.23f, 103.98f, 116.08f, 103.98f, 116.91f)
                curveTo(104.05f, 124.39f, 104.06f, 129.89f, 98.95f, 135.01f)
                curveTo(98.05f, 135.91f, 96.2f, 136.82f, 93.41f, 137.65f)
                curveTo(90.67f, 138.47f, 87.18f, 139.16f, 83.17f, 139.71f)
                curveTo(75.17f, 140.82f, 65.2f, 141.38f, 55.22f, 141.38f)
                curveTo(45.23f, 141.38f, 35.27f, 140.82f, 27.26f, 139.71f)
                curveTo(23.26f, 139.16f, 19.77f, 138.47f, 17.03f, 137.65f)
                curveTo(14.23f, 136.82f, 12.39f, 135.91f, 11.48f, 135.01f)
                curveTo(6.38f, 129.89f, 6.39f, 124.63f, 6.45f, 116.99f)
                curveTo(6.46f, 116.15f, 6.47f, 115.27f, 6.47f, 114.37f)
                curveTo(6.47f, 110.12f, 7.74f, 106.26f, 9.04f, 103.45f)
                curveTo(9.68f, 102.05f, 10.33f, 100.92f, 10.81f, 100.14f)
                curveTo(11.05f, 99.75f, 11.25f, 99.45f, 11.39f, 99.25f)
                curveTo(11.45f, 99.15f, 11.51f, 99.08f, 11.54f, 99.03f)
                curveTo(11.56f, 99.01f, 11.57f, 98.99f, 11.58f, 98.98f)
                curveTo(11.58f, 98.97f, 11.59f, 98.97f, 11.59f, 98.96f)
                verticalLineTo(98.96f)
                horizontalLineTo(11.59f)
                verticalLineTo(98.96f)
                lineTo(11.81f, 98.66f)
                verticalLineTo(98.29f)
                curveTo(11.81f, 76.74f, 7.94f, 65.46f, 4.85f, 56.45f)
                curveTo(2.78f, 50.43f, 1.13f, 45.59f, 1.13f, 39.34f)
                curveTo(1.13f, 31.32f, 1.58f, 26.13f, 3.07f, 21.85f)
                curveTo(4.54f, 17.62f, 7.08f, 14.19f, 11.48f, 9.77f)
                curveTo(12.82f, 8.43f, 14.98f, 7.19f, 17.87f, 6.09f)
                curveTo(20.74f, 5.0f, 24.24f, 4.08f, 28.19f, 3.34f)
                curveTo(36.09f, 1.86f, 45.66f, 1.12f, 55.25f, 1.13f)
                close()
            },
            fill = SolidColor(Color(4291685869)),
            stroke = SolidColor(Color(4278428837)),
            strokeLineWidth = 2.25f
        )
        // This path is drawn after the outline, so it blends over it. With strokeAlpha 0.64, each
        // covered pixel becomes 0.64 times this stroke color plus 0.36 times the fill beneath. The
        // round cap adds 0.75 units past each end.
        addPath(
            pathData = PathData {
                moveTo(12.47f, 98.24f)
                curveTo(12.47f, 98.24f, 29.57f, 103.6f, 55.22f, 103.6f)
                curveTo(80.87f, 103.6f, 97.97f, 98.24f, 97.97f, 98.24f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278428837)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round
        )
        // The arch spans x 23.16 to 87.28 and peaks at y 119.72 over the center, 12.51 units above
        // its ends at 132.23.
        addPath(
            pathData = PathData {
                moveTo(23.16f, 132.23f)
                curveTo(23.16f, 132.23f, 23.16f, 119.72f, 55.22f, 119.72f)
                curveTo(87.28f, 119.72f, 87.28f, 132.23f, 87.28f, 132.23f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278428837)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.5f
        )
        // The side lines stop at y 100.03. That is just under the lower curve's lowest point,
        // 103.6, and above its ends at 98.24.
        addPath(
            pathData = PathData {
                moveTo(87.28f, 100.03f)
                verticalLineTo(26.15f)
                curveTo(87.28f, 24.92f, 85.8f, 24.05f, 84.66f, 24.49f)
                curveTo(80.77f, 26.01f, 72.06f, 28.34f, 55.22f, 28.34f)
                curveTo(38.38f, 28.34f, 29.66f, 26.01f, 25.78f, 24.49f)
                curveTo(24.64f, 24.05f, 23.16f, 24.92f, 23.16f, 26.15f)
                verticalLineTo(100.03f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278428837)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1.5f
        )
    }.build()
}

/**
 * This extension getter is resolved statically. Any IconScope receiver gives back the shared
 * lazily built instance.
 */
val IconScope.SeatPlacementFrontSeatNormal: ImageVector
    get() = lazyIcon.value
