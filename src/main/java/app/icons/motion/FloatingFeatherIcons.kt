/*
 * Builds a 48-by-48 vector drawing of four filled paths on first access and serves it through an
 * extension property on Icons.MotionIcons. The file-private lazy holder runs the builder once and
 * caches the ImageVector. The getter only reads that holder, so every read after the first returns
 * the same instance. All paths share one fill colour with no stroke and NonZero filling, and the
 * one path with two oppositely wound contours renders as an outlined band.
 */
package app.icons.motion

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * Being private to this file, this holder does not clash with same-named holders elsewhere in the
 * package. It is built without locking under LazyThreadSafetyMode.NONE, and Kotlin leaves the
 * result undefined if the first read races across threads.
 */
private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    buildFloatingFeatherIcon()
}

/**
 * Paths are painted in the order they are added. The size value serves as both the dp default size
 * and the viewport, so one unit equals one dp at the default size.
 */
private fun buildFloatingFeatherIcon(): ImageVector {
    val size = 48f
    return ImageVector.Builder(
        name = "BralaTecFloatingFeather",
        defaultWidth = size.dp,
        defaultHeight = size.dp,
        viewportWidth = size,
        viewportHeight = size
    ).apply {
        // Long curved shaft from about (13.5, 14.6) to about (44, 44), whose two sides keep a
        // 3-unit gap. The start cap runs from (14.635, 16.455) through (13.546, 14.635) to
        // (15.365, 13.545), two points 3 units apart. The filled outline therefore looks like a
        // 3-unit stroke with rounded ends.
        addPath(
            pathData = PathBuilder()
                .moveTo(13.546f, 14.635f)
                .curveTo(13.747f, 13.832f, 14.561f, 13.344f, 15.365f, 13.545f)
                .curveTo(22.550f, 15.348f, 29.105f, 19.054f, 34.320f, 24.270f)
                .curveTo(39.535f, 29.485f, 43.214f, 36.011f, 44.958f, 43.144f)
                .curveTo(45.154f, 43.949f, 44.661f, 44.761f, 43.856f, 44.958f)
                .curveTo(43.051f, 45.154f, 42.239f, 44.661f, 42.043f, 43.856f)
                .curveTo(40.430f, 37.259f, 37.028f, 31.221f, 32.199f, 26.392f)
                .curveTo(27.370f, 21.563f, 21.297f, 18.125f, 14.635f, 16.455f)
                .curveTo(13.832f, 16.253f, 13.344f, 15.439f, 13.546f, 14.635f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Feather body drawn as an outline. The outer contour runs clockwise on screen from
        // (16.095, 4.871) across the top, down the right to about (41.8, 36), back along the
        // bottom and round the left end near x = 3. The second contour, from (19.647, 6.921),
        // follows the inner edge counterclockwise. NonZero filling cancels the opposite windings
        // inside, so only the band between the contours is filled; if both contours wound the same
        // way, the shape would fill solid.
        addPath(
            pathData = PathBuilder()
                .moveTo(16.095f, 4.871f)
                .curveTo(17.198f, 3.812f, 18.745f, 3.746f, 20.103f, 3.954f)
                .curveTo(22.843f, 4.376f, 26.635f, 6.206f, 30.718f, 8.434f)
                .curveTo(35.458f, 11.019f, 39.624f, 15.380f, 41.927f, 20.318f)
                .curveTo(44.237f, 25.270f, 44.735f, 30.966f, 41.796f, 36.005f)
                .curveTo(41.583f, 36.370f, 41.227f, 36.629f, 40.814f, 36.717f)
                .curveTo(38.080f, 37.303f, 35.902f, 37.436f, 34.052f, 37.203f)
                .curveTo(32.181f, 36.968f, 30.718f, 36.367f, 29.413f, 35.591f)
                .curveTo(28.167f, 34.849f, 27.002f, 33.899f, 25.884f, 33.067f)
                .curveTo(24.729f, 32.206f, 23.483f, 31.355f, 21.872f, 30.612f)
                .curveTo(20.604f, 30.027f, 18.626f, 29.166f, 17.328f, 27.874f)
                .curveTo(16.644f, 27.192f, 16.053f, 26.302f, 15.888f, 25.177f)
                .curveTo(15.844f, 24.876f, 15.833f, 24.573f, 15.853f, 24.269f)
                .curveTo(13.095f, 24.310f, 10.291f, 23.428f, 8.079f, 22.221f)
                .curveTo(6.617f, 21.423f, 5.317f, 20.434f, 4.398f, 19.360f)
                .curveTo(3.520f, 18.334f, 2.777f, 16.968f, 3.021f, 15.503f)
                .curveTo(3.030f, 15.448f, 3.042f, 15.392f, 3.058f, 15.338f)
                .curveTo(3.875f, 12.478f, 5.538f, 9.698f, 7.968f, 8.041f)
                .curveTo(9.966f, 6.679f, 12.396f, 6.147f, 15.052f, 6.852f)
                .curveTo(15.206f, 6.095f, 15.530f, 5.414f, 16.095f, 4.871f)
                .close()
                .moveTo(19.647f, 6.921f)
                .curveTo(18.569f, 6.755f, 18.241f, 6.969f, 18.172f, 7.035f)
                .curveTo(18.108f, 7.096f, 17.820f, 7.462f, 17.989f, 8.813f)
                .curveTo(18.058f, 9.362f, 17.818f, 9.904f, 17.366f, 10.224f)
                .curveTo(16.915f, 10.543f, 16.324f, 10.588f, 15.830f, 10.341f)
                .curveTo(13.309f, 9.081f, 11.264f, 9.425f, 9.658f, 10.520f)
                .curveTo(7.989f, 11.658f, 6.667f, 13.707f, 5.974f, 16.051f)
                .curveTo(5.970f, 16.249f, 6.076f, 16.708f, 6.677f, 17.410f)
                .curveTo(7.302f, 18.140f, 8.286f, 18.916f, 9.516f, 19.587f)
                .curveTo(12.010f, 20.948f, 15.125f, 21.672f, 17.636f, 21.045f)
                .curveTo(18.224f, 20.898f, 18.844f, 21.120f, 19.205f, 21.607f)
                .curveTo(19.566f, 22.094f, 19.599f, 22.751f, 19.287f, 23.271f)
                .curveTo(18.854f, 23.992f, 18.814f, 24.458f, 18.856f, 24.743f)
                .curveTo(18.899f, 25.039f, 19.063f, 25.368f, 19.445f, 25.748f)
                .curveTo(20.281f, 26.580f, 21.679f, 27.219f, 23.129f, 27.889f)
                .curveTo(25.008f, 28.756f, 26.443f, 29.742f, 27.676f, 30.660f)
                .curveTo(28.947f, 31.607f, 29.878f, 32.376f, 30.947f, 33.013f)
                .curveTo(31.957f, 33.614f, 33.030f, 34.051f, 34.426f, 34.227f)
                .curveTo(35.716f, 34.389f, 37.342f, 34.331f, 39.518f, 33.915f)
                .curveTo(41.480f, 30.087f, 41.131f, 25.708f, 39.209f, 21.587f)
                .curveTo(37.183f, 17.243f, 33.474f, 13.353f, 29.281f, 11.066f)
                .curveTo(25.116f, 8.794f, 21.782f, 7.249f, 19.647f, 6.921f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Short capsule near (25.4, 28.7). Its end points (25.588, 26.836) and (27.252, 29.332)
        // are 3 units apart, and its straight side to (25.248, 30.668) is about 2.4 units long.
        addPath(
            pathData = PathBuilder()
                .moveTo(25.588f, 26.836f)
                .curveTo(26.277f, 26.376f, 27.208f, 26.563f, 27.668f, 27.252f)
                .curveTo(28.128f, 27.941f, 27.941f, 28.873f, 27.252f, 29.332f)
                .lineTo(25.248f, 30.668f)
                .curveTo(24.559f, 31.128f, 23.628f, 30.941f, 23.168f, 30.252f)
                .curveTo(22.709f, 29.563f, 22.895f, 28.631f, 23.584f, 28.172f)
                .lineTo(25.588f, 26.836f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Short capsule near the upper right, 3 units wide like the others. Its straight side runs
        // from (35.636, 13.455) to (34.864, 16.545), about 3.2 units.
        addPath(
            pathData = PathBuilder()
                .moveTo(32.726f, 12.728f)
                .curveTo(32.927f, 11.924f, 33.741f, 11.435f, 34.545f, 11.636f)
                .curveTo(35.349f, 11.837f, 35.837f, 12.652f, 35.636f, 13.455f)
                .lineTo(34.864f, 16.545f)
                .curveTo(34.663f, 17.348f, 33.849f, 17.837f, 33.045f, 17.636f)
                .curveTo(32.241f, 17.435f, 31.753f, 16.621f, 31.954f, 15.817f)
                .lineTo(32.726f, 12.728f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
    }.build()
}

/**
 * Public entry point: reading it returns lazyIcon.value, which builds the vector on the first read
 * and reuses it afterwards.
 */
val Icons.MotionIcons.featherIcon: ImageVector
    get() = lazyIcon.value
