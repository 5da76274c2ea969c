/*
 * Builds the third variant of the same 111 by 143 image: one filled outline under three open
 * stroked paths, created lazily once and served through an IconScope extension property. The
 * outline's coordinates sit 0.38 further out than in the normal and disabled files. Its stroke
 * narrows from 2.25 to 1.5, and the inner strokes narrow from 1.5 to 1. The fill color here equals
 * the stroke color of the normal variant, and every stroke uses a second color.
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
 * Only the first read runs buildIcon. Later reads return the stored instance without rebuilding.
 */
private val lazyIcon: Lazy<ImageVector> = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "SeatPlacementFrontSeatSelected",
        defaultWidth = 111.dp,
        defaultHeight = 143.dp,
        viewportWidth = 111f,
        viewportHeight = 143f
    ).apply {
        // The outline starts at 0.75 instead of 1.13, paired with a 1.5 stroke. Half of 1.5 is
        // 0.75, so the outer edges land at 0.75 - 0.75 = 0 on the left and top, 109.69 + 0.75 =
        // 110.44 on the right and 141.75 + 0.75 = 142.5 at the bottom. That nearly matches the
        // 0.005 outer edge of the other variants despite the thinner line.
        addPath(
            pathData = PathData {
                moveTo(55.25f, 0.75f)
                curveTo(64.86f, 0.76f, 74.45f, 1.51f, 82.36f, 2.99f)
                curveTo(86.32f, 3.74f, 89.84f, 4.66f, 92.73f, 5.76f)
                curveTo(95.63f, 6.87f, 97.84f, 8.13f, 99.22f, 9.51f)
                curveTo(103.61f, 13.92f, 106.21f, 17.84f, 107.72f, 22.39f)
                curveTo(109.24f, 26.96f, 109.69f, 32.22f, 109.69f, 39.34f)
                curveTo(109.69f, 44.74f, 108.13f, 49.35f, 106.16f, 55.17f)
                curveTo(103.04f, 64.37f, 99.0f, 76.29f, 99.0f, 98.29f)
                verticalLineTo(98.53f)
                lineTo(99.14f, 98.73f)
                lineTo(99.14f, 98.73f)
                curveTo(99.14f, 98.73f, 99.15f, 98.74f, 99.15f, 98.74f)
                curveTo(99.16f, 98.76f, 99.18f, 98.78f, 99.19f, 98.8f)
                curveTo(99.23f, 98.86f, 99.28f, 98.94f, 99.35f, 99.04f)
                curveTo(99.5f, 99.25f, 99.7f, 99.57f, 99.94f, 99.98f)
                curveTo(100.43f, 100.79f, 101.08f, 101.96f, 101.74f, 103.4f)
                curveTo(103.05f, 106.29f, 104.34f, 110.2f, 104.34f, 114.37f)
                curveTo(104.34f, 115.23f, 104.35f, 116.08f, 104.36f, 116.9f)
                curveTo(104.42f, 124.37f, 104.45f, 130.03f, 99.22f, 135.27f)
                curveTo(98.25f, 136.25f, 96.32f, 137.18f, 93.52f, 138.01f)
                curveTo(90.75f, 138.84f, 87.24f, 139.53f, 83.23f, 140.08f)
                curveTo(75.2f, 141.19f, 65.21f, 141.75f, 55.22f, 141.75f)
                curveTo(45.22f, 141.75f, 35.24f, 141.19f, 27.21f, 140.08f)
                curveTo(23.2f, 139.53f, 19.69f, 138.84f, 16.92f, 138.01f)
                curveTo(14.12f, 137.18f, 12.19f, 136.25f, 11.22f, 135.27f)
                curveTo(5.99f, 130.03f, 6.01f, 124.61f, 6.08f, 116.99f)
                curveTo(6.09f, 116.14f, 6.09f, 115.27f, 6.09f, 114.37f)
                curveTo(6.09f, 110.04f, 7.39f, 106.14f, 8.7f, 103.29f)
                curveTo(9.35f, 101.87f, 10.0f, 100.73f, 10.49f, 99.94f)
                curveTo(10.73f, 99.55f, 10.94f, 99.24f, 11.08f, 99.04f)
                curveTo(11.15f, 98.94f, 11.2f, 98.86f, 11.24f, 98.81f)
                curveTo(11.25f, 98.79f, 11.27f, 98.77f, 11.28f, 98.75f)
                curveTo(11.28f, 98.75f, 11.28f, 98.74f, 11.29f, 98.74f)
                curveTo(11.29f, 98.74f, 11.29f, 98.74f, 11.29f, 98.74f)
                lineTo(11.44f, 98.54f)
                verticalLineTo(98.29f)
                curveTo(11.44f, 76.79f, 7.58f, 65.56f, 4.49f, 56.57f)
                curveTo(2.43f, 50.56f, 0.75f, 45.66f, 0.75f, 39.34f)
                curveTo(0.75f, 31.31f, 1.2f, 26.07f, 2.71f, 21.73f)
                curveTo(4.22f, 17.42f, 6.8f, 13.94f, 11.22f, 9.51f)
                curveTo(12.61f, 8.11f, 14.82f, 6.85f, 17.73f, 5.74f)
                curveTo(20.63f, 4.64f, 24.16f, 3.71f, 28.12f, 2.97f)
                curveTo(36.05f, 1.49f, 45.64f, 0.74f, 55.25f, 0.75f)
                close()
            },
            fill = SolidColor(Color(4278428837)),
            stroke = SolidColor(Color(4278210636)),
            strokeLineWidth = 1.5f
        )
        // With a 1 width, the round cap now reaches 0.5 past each end, not 0.75. The curve itself
        // matches the other variants.
        addPath(
            pathData = PathData {
                moveTo(12.47f, 98.24f)
                curveTo(12.47f, 98.24f, 29.57f, 103.6f, 55.22f, 103.6f)
                curveTo(80.87f, 103.6f, 97.97f, 98.24f, 97.97f, 98.24f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278210636)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Round
        )
        // The arch has the same coordinates as in the other variants. Only the stroke width and
        // color change.
        addPath(
            pathData = PathData {
                moveTo(23.16f, 132.23f)
                curveTo(23.16f, 132.23f, 23.16f, 119.72f, 55.22f, 119.72f)
                curveTo(87.28f, 119.72f, 87.28f, 132.23f, 87.28f, 132.23f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278210636)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1f
        )
        // Here the sides rise to y 25.17 rather than 26.15, and the top corners turn over a
        // shorter span. The top edge still bottoms out at 28.34 at x 55.22.
        addPath(
            pathData = PathData {
                moveTo(87.28f, 100.03f)
                verticalLineTo(25.17f)
                curveTo(87.28f, 24.36f, 86.31f, 23.79f, 85.56f, 24.12f)
                curveTo(82.22f, 25.59f, 73.51f, 28.34f, 55.22f, 28.34f)
                curveTo(36.93f, 28.34f, 28.22f, 25.59f, 24.88f, 24.12f)
                curveTo(24.13f, 23.79f, 23.16f, 24.36f, 23.16f, 25.17f)
                verticalLineTo(100.03f)
            },
            fillAlpha = 0.64f,
            stroke = SolidColor(Color(4278210636)),
            strokeAlpha = 0.64f,
            strokeLineWidth = 1f
        )
    }.build()
}

/**
 * Because the icon is cached, the three variant properties each return their own single instance.
 * Swapping between them never rebuilds a path.
 */
val IconScope.SeatPlacementFrontSeatSelected: ImageVector
    get() = lazyIcon.value
