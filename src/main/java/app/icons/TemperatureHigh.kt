/*
 * Builds a thermometer-shaped vector icon with three tick marks and exposes it as an extension
 * property on IconGroup. A file-private Lazy holds the ImageVector, so the builder runs only on
 * the first read and later reads return that same instance. The drawing is one filled path made of
 * three closed contours: an outer tube-and-bulb outline, an inner outline that cuts a hole in it,
 * and a column inside the hole that is filled again. Which regions show as filled follows from the
 * NonZero rule and the direction each contour is drawn in.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.IconGroup

/**
 * Being private at top level, this name is visible only in this file, so other icon files can
 * declare their own lazyIcon without clashing. Kotlin's default lazy mode is synchronized, so
 * concurrent first reads still build the vector once.
 */
private val lazyIcon: Lazy<ImageVector> = lazy {
    // The default size and the viewport are both 48, so at the default size one path unit equals
    // one dp.
    ImageVector.Builder(
            name = "Dashboard.TemperatureHigh",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        )
        .apply {
            // The fill is an opaque ARGB colour (alpha byte FF). Because stroke is null, only the
            // fill is painted, and the cap, join, width and miter values do not change the output.
            path(
                    fill = SolidColor(Color(0xFFEE3B3A)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer contour starts at the top centre (24,3) and goes left first. The
                    // stem is 13 units wide (x 17.5 to 30.5), and its top is a half-round of
                    // radius 6.5 centred at (24,9.5).
                    moveTo(24.0f, 3.0f)
                    curveTo(20.4281f, 3.0f, 17.5f, 5.9281f, 17.5f, 9.5f)
                    verticalLineTo(27.4941f)
                    // These curves approximate a circle of radius 10 centred at (24,35): the bulb
                    // spans x 14 to 34 and reaches y 45 at the bottom.
                    curveTo(15.3868f, 29.3259f, 14.0f, 31.9889f, 14.0f, 35.0f)
                    curveTo(14.0f, 40.5048f, 18.4952f, 45.0f, 24.0f, 45.0f)
                    curveTo(29.5048f, 45.0f, 34.0f, 40.5048f, 34.0f, 35.0f)
                    curveTo(34.0f, 31.9889f, 32.6132f, 29.3259f, 30.5f, 27.4941f)
                    // Each tick leaves the stem at x 30.5, runs out to x 32.5 and ends in a
                    // rounded cap. The ticks are 3 units tall and spaced 5 apart, centred at y
                    // 22.5, 17.5 and 12.5.
                    verticalLineTo(24.0f)
                    horizontalLineTo(32.5f)
                    // These four curves round the tick's end to about a half-circle of radius 1.5
                    // around (32.5,22.5). Its farthest point, x 34.0214, is roughly 32.5 + 1.5.
                    curveTo(32.6988f, 24.0028f, 32.8961f, 23.9661f, 33.0806f, 23.892f)
                    curveTo(33.265f, 23.8178f, 33.4329f, 23.7078f, 33.5745f, 23.5682f)
                    curveTo(33.716f, 23.4287f, 33.8284f, 23.2624f, 33.9051f, 23.079f)
                    curveTo(33.9819f, 22.8956f, 34.0214f, 22.6988f, 34.0214f, 22.5f)
                    curveTo(34.0214f, 22.3012f, 33.9819f, 22.1044f, 33.9051f, 21.921f)
                    curveTo(33.8284f, 21.7376f, 33.716f, 21.5713f, 33.5745f, 21.4318f)
                    curveTo(33.4329f, 21.2922f, 33.265f, 21.1822f, 33.0806f, 21.108f)
                    curveTo(32.8961f, 21.0339f, 32.6988f, 20.9972f, 32.5f, 21.0f)
                    horizontalLineTo(30.5f)
                    // Going up 2 units from y 21 to y 19 leaves the gap between the first and
                    // second tick, and the second tick then repeats the same cap shape 5 units
                    // higher.
                    verticalLineTo(19.0f)
                    horizontalLineTo(32.5f)
                    curveTo(32.6988f, 19.0028f, 32.8961f, 18.9661f, 33.0806f, 18.892f)
                    curveTo(33.265f, 18.8178f, 33.4329f, 18.7078f, 33.5745f, 18.5682f)
                    curveTo(33.716f, 18.4287f, 33.8284f, 18.2624f, 33.9051f, 18.079f)
                    curveTo(33.9819f, 17.8956f, 34.0214f, 17.6988f, 34.0214f, 17.5f)
                    curveTo(34.0214f, 17.3012f, 33.9819f, 17.1044f, 33.9051f, 16.921f)
                    curveTo(33.8284f, 16.7376f, 33.716f, 16.5713f, 33.5745f, 16.4318f)
                    curveTo(33.4329f, 16.2922f, 33.265f, 16.1822f, 33.0806f, 16.108f)
                    curveTo(32.8961f, 16.0339f, 32.6988f, 15.9972f, 32.5f, 16.0f)
                    horizontalLineTo(30.5f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(32.5f)
                    curveTo(32.6988f, 14.0028f, 32.8961f, 13.9661f, 33.0806f, 13.892f)
                    curveTo(33.265f, 13.8178f, 33.4329f, 13.7078f, 33.5745f, 13.5682f)
                    curveTo(33.716f, 13.4287f, 33.8284f, 13.2624f, 33.9051f, 13.079f)
                    curveTo(33.9819f, 12.8956f, 34.0214f, 12.6988f, 34.0214f, 12.5f)
                    curveTo(34.0214f, 12.3012f, 33.9819f, 12.1044f, 33.9051f, 11.921f)
                    curveTo(33.8284f, 11.7376f, 33.716f, 11.5713f, 33.5745f, 11.4318f)
                    curveTo(33.4329f, 11.2922f, 33.265f, 11.1822f, 33.0806f, 11.108f)
                    curveTo(32.8961f, 11.0339f, 32.6988f, 10.9972f, 32.5f, 11.0f)
                    horizontalLineTo(30.5f)
                    verticalLineTo(9.5f)
                    // The half-round from (30.5,9.5) returns to the start point (24,3) and ends
                    // the outer contour.
                    curveTo(30.5f, 5.9281f, 27.5719f, 3.0f, 24.0f, 3.0f)
                    close()
                    // This contour starts going right, the opposite direction to the outer one.
                    // Under NonZero the two windings cancel, so the area inside it is left
                    // unfilled. Drawing it in the same direction would fill the hole and leave a
                    // solid shape. The wall between the two contours is 3 units thick (27.5
                    // against 30.5).
                    moveTo(24.0f, 6.0f)
                    curveTo(25.9501f, 6.0f, 27.5f, 7.5499f, 27.5f, 9.5f)
                    verticalLineTo(12.2539f)
                    // Each of these short curves makes a small inward dent in the right wall of
                    // the hole. The dents sit at y 12.5, 17.5 and 22.5, level with the tick
                    // centres.
                    curveTo(27.4735f, 12.4149f, 27.4735f, 12.5792f, 27.5f, 12.7402f)
                    verticalLineTo(17.2539f)
                    curveTo(27.4735f, 17.4149f, 27.4735f, 17.5792f, 27.5f, 17.7402f)
                    verticalLineTo(22.2539f)
                    curveTo(27.4735f, 22.4149f, 27.4735f, 22.5792f, 27.5f, 22.7402f)
                    verticalLineTo(28.1367f)
                    curveTo(27.5001f, 28.3727f, 27.5558f, 28.6054f, 27.6627f, 28.8158f)
                    curveTo(27.7696f, 29.0262f, 27.9247f, 29.2084f, 28.1152f, 29.3477f)
                    // The hole's bulb is a radius-7 circle around the same centre (24,35), so the
                    // bulb wall is 3 units thick, the same as the stem wall.
                    curveTo(29.8637f, 30.6239f, 31.0f, 32.6665f, 31.0f, 35.0f)
                    curveTo(31.0f, 38.8832f, 27.8832f, 42.0f, 24.0f, 42.0f)
                    curveTo(20.1168f, 42.0f, 17.0f, 38.8832f, 17.0f, 35.0f)
                    curveTo(17.0f, 32.6665f, 18.1363f, 30.6239f, 19.8848f, 29.3477f)
                    curveTo(20.0753f, 29.2084f, 20.2304f, 29.0262f, 20.3373f, 28.8158f)
                    curveTo(20.4442f, 28.6054f, 20.4999f, 28.3727f, 20.5f, 28.1367f)
                    verticalLineTo(9.5f)
                    curveTo(20.5f, 7.5499f, 22.0499f, 6.0f, 24.0f, 6.0f)
                    close()
                    // This contour starts going left, like the outer one, so NonZero fills it
                    // again inside the hole. The result is a column about 3 units wide (x 22.5 to
                    // 25.5) with a rounded top near y 8.
                    moveTo(23.9766f, 7.9785f)
                    curveTo(23.5791f, 7.9847f, 23.2003f, 8.1484f, 22.9235f, 8.4337f)
                    curveTo(22.6466f, 8.719f, 22.4943f, 9.1025f, 22.5f, 9.5f)
                    verticalLineTo(30.2305f)
                    // From the bottom of the column, the outline curves round to a rounded
                    // reservoir that reaches (24,40). That leaves a 2-unit gap to the hole's bulb
                    // edge at y 42.
                    curveTo(21.3606f, 30.5889f, 20.3871f, 31.3435f, 19.7558f, 32.3575f)
                    curveTo(19.1246f, 33.3716f, 18.8772f, 34.5781f, 19.0584f, 35.7588f)
                    curveTo(19.2397f, 36.9395f, 19.8377f, 38.0162f, 20.7441f, 38.7942f)
                    curveTo(21.6505f, 39.5721f, 22.8055f, 39.9999f, 24.0f, 40.0f)
                    curveTo(25.1912f, 39.9955f, 26.3417f, 39.5658f, 27.2443f, 38.7884f)
                    curveTo(28.1469f, 38.0109f, 28.7422f, 36.9367f, 28.9231f, 35.7593f)
                    curveTo(29.104f, 34.5818f, 28.8586f, 33.3785f, 28.231f, 32.366f)
                    curveTo(27.6034f, 31.3534f, 26.635f, 30.5982f, 25.5f, 30.2363f)
                    verticalLineTo(9.5f)
                    curveTo(25.5029f, 9.2992f, 25.4654f, 9.0999f, 25.3899f, 8.9139f)
                    curveTo(25.3143f, 8.7279f, 25.2022f, 8.5589f, 25.0601f, 8.417f)
                    curveTo(24.918f, 8.2752f, 24.7489f, 8.1632f, 24.5628f, 8.0879f)
                    curveTo(24.3767f, 8.0126f, 24.1773f, 7.9754f, 23.9766f, 7.9785f)
                    close()
                }
        }
        .build()
}

/**
 * Each read returns lazyIcon.value, so callers share one ImageVector, and it is built on the first
 * access.
 */
public val IconGroup.TemperatureHigh: ImageVector
    get() = lazyIcon.value
