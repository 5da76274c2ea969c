/*
 * Builds a 48 by 48 vector icon from one filled path and exposes it as the AmbientTrainIcon
 * extension property on AmbientIcons. The path is a single band-shaped outline that rises from two
 * lower arms to a peak at (25, 5), crossed by a zig-zag edge near y 22 to 24. A second, triangular
 * contour under the peak is traced in the opposite direction, so the default non-zero fill rule
 * leaves it empty. The lazy delegate builds the vector on the first read and caches it.
 */
package app.icons6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons4.AmbientIcons

/**
 * LazyThreadSafetyMode.NONE means no locking: the block runs on the first read and its result is
 * returned afterwards, so reads are expected from one thread.
 */
private val iconLazy by lazy(LazyThreadSafetyMode.NONE) {
    // The viewport equals the default size, so one unit is 1dp at default size.
    val builder = ImageVector.Builder(
        name = "SoundEffectAmbientTrain",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48.0f,
        viewportHeight = 48.0f,
    )
    // The alpha byte FF makes the fill fully opaque; this fill is the only paint.
    val fillColor = SolidColor(Color(0xFF353939))
    val strokeLineCap = DefaultStrokeLineCap
    val strokeLineJoin = DefaultStrokeLineJoin
    val fillType = DefaultFillType
    val builderPath = PathBuilder().apply {
        // This starts at the peak. The curves round the top before the left slope runs down to
        // (12.672, 25.051).
        moveTo(24.988f, 5.0f)
        curveTo(24.726f, 5.002f, 24.469f, 5.073f, 24.242f, 5.206f)
        curveTo(24.015f, 5.338f, 23.828f, 5.528f, 23.697f, 5.756f)
        lineTo(12.672f, 25.051f)
        // Here the outline steps back to (11.061, 23.44) and turns a rounded corner, then runs the
        // long left arm down to (1.143, 39.863), which has a rounded tip near y 42.
        lineTo(11.061f, 23.44f)
        curveTo(10.89f, 23.269f, 10.682f, 23.143f, 10.452f, 23.07f)
        curveTo(10.222f, 22.998f, 9.979f, 22.982f, 9.742f, 23.023f)
        curveTo(9.505f, 23.065f, 9.281f, 23.163f, 9.09f, 23.309f)
        curveTo(8.898f, 23.455f, 8.745f, 23.645f, 8.643f, 23.863f)
        lineTo(1.143f, 39.863f)
        curveTo(1.051f, 40.042f, 0.997f, 40.238f, 0.983f, 40.439f)
        curveTo(0.969f, 40.64f, 0.995f, 40.841f, 1.06f, 41.031f)
        curveTo(1.125f, 41.222f, 1.228f, 41.397f, 1.363f, 41.547f)
        curveTo(1.497f, 41.696f, 1.66f, 41.818f, 1.842f, 41.903f)
        curveTo(2.024f, 41.988f, 2.222f, 42.036f, 2.423f, 42.044f)
        curveTo(2.624f, 42.051f, 2.824f, 42.019f, 3.012f, 41.947f)
        curveTo(3.2f, 41.876f, 3.372f, 41.767f, 3.517f, 41.628f)
        curveTo(3.662f, 41.489f, 3.778f, 41.322f, 3.858f, 41.137f)
        // This is the upper edge of the left arm, returning to (10.451, 27.072) and then up toward
        // the zig-zag.
        lineTo(10.451f, 27.072f)
        lineTo(11.94f, 28.561f)
        curveTo(12.103f, 28.724f, 12.301f, 28.847f, 12.52f, 28.921f)
        curveTo(12.738f, 28.995f, 12.971f, 29.017f, 13.2f, 28.987f)
        curveTo(13.428f, 28.956f, 13.647f, 28.873f, 13.838f, 28.744f)
        curveTo(14.029f, 28.616f, 14.188f, 28.444f, 14.303f, 28.244f)
        // In the zig-zag, each dip reaches y 24 with a rounded bottom, such as (20.756, 23.803)
        // round to (22.244, 23.803), and each rise returns to about y 22.2 to 22.5.
        lineTo(17.805f, 22.115f)
        lineTo(20.756f, 23.803f)
        curveTo(20.983f, 23.932f, 21.239f, 24.0f, 21.5f, 24.0f)
        curveTo(21.761f, 24.0f, 22.018f, 23.932f, 22.244f, 23.803f)
        lineTo(25.0f, 22.229f)
        lineTo(27.756f, 23.803f)
        curveTo(27.983f, 23.932f, 28.239f, 24.0f, 28.5f, 24.0f)
        curveTo(28.761f, 24.0f, 29.018f, 23.932f, 29.244f, 23.803f)
        lineTo(31.588f, 22.463f)
        // The right side runs down to (37.668, 34.189), climbs to (40.736, 33.598), and then runs
        // down the right arm to (44.072, 41.109), which has a rounded tip near y 42.
        lineTo(37.668f, 34.189f)
        curveTo(37.788f, 34.421f, 37.967f, 34.617f, 38.186f, 34.758f)
        curveTo(38.404f, 34.9f, 38.656f, 34.981f, 38.917f, 34.996f)
        curveTo(39.177f, 35.01f, 39.436f, 34.957f, 39.669f, 34.84f)
        curveTo(39.903f, 34.724f, 40.101f, 34.549f, 40.246f, 34.332f)
        lineTo(40.736f, 33.598f)
        lineTo(44.072f, 41.109f)
        curveTo(44.234f, 41.473f, 44.534f, 41.758f, 44.905f, 41.901f)
        curveTo(45.276f, 42.043f, 45.689f, 42.033f, 46.053f, 41.871f)
        curveTo(46.417f, 41.709f, 46.701f, 41.41f, 46.844f, 41.039f)
        curveTo(46.987f, 40.667f, 46.976f, 40.254f, 46.815f, 39.891f)
        lineTo(42.371f, 29.891f)
        curveTo(42.262f, 29.645f, 42.09f, 29.433f, 41.871f, 29.277f)
        curveTo(41.652f, 29.122f, 41.396f, 29.027f, 41.128f, 29.004f)
        curveTo(40.861f, 28.981f, 40.592f, 29.031f, 40.35f, 29.147f)
        curveTo(40.107f, 29.263f, 39.901f, 29.443f, 39.752f, 29.666f)
        lineTo(39.16f, 30.553f)
        // The long right edge climbs from (39.16, 30.553) back to (26.332, 5.809), and the closing
        // curves round off the peak.
        lineTo(26.332f, 5.809f)
        curveTo(26.205f, 5.563f, 26.011f, 5.357f, 25.774f, 5.215f)
        curveTo(25.537f, 5.072f, 25.265f, 4.998f, 24.988f, 5.0f)
        close()
        // The inner contour is traced top, then right, then left, which is opposite to the outer
        // outline, so its area stays unfilled. Its lower zig-zag sits about 3 units above the
        // outer one, leaving a filled band between them.
        moveTo(24.936f, 9.637f)
        lineTo(30.205f, 19.797f)
        lineTo(28.5f, 20.771f)
        lineTo(25.744f, 19.197f)
        curveTo(25.518f, 19.068f, 25.261f, 19.0f, 25.0f, 19.0f)
        curveTo(24.739f, 19.0f, 24.483f, 19.068f, 24.256f, 19.197f)
        lineTo(21.5f, 20.771f)
        lineTo(19.293f, 19.512f)
        lineTo(24.936f, 9.637f)
        close()
    }
    // Because stroke is null, the stroke width, cap, join and miter settings have no visible
    // effect.
    builder.addPath(
        pathData = builderPath.nodes,
        pathFillType = fillType,
        name = "",
        fill = fillColor,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = 4.0f,
    )
    // The built ImageVector becomes the lazy delegate's cached value.
    builder.build()
}

/**
 * The getter ignores its AmbientIcons receiver, and every read returns the same instance.
 */
val AmbientIcons.AmbientTrainIcon: ImageVector get() = iconLazy
