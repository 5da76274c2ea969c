/*
 * Builds, once and on first use, a 32-by-32 vector drawing of four arrows that point up, right,
 * down and left away from the centre (16, 16), and exposes it through an extension property on
 * Icons.Player. The lazy initializer records all four arrows as closed subpaths in one
 * PathBuilder. It then hands that node list to a single filled path on an ImageVector.Builder and
 * builds the vector, and the property only reads the cached result. Opposite arrows mirror each
 * other about the centre, so a coordinate on one maps to the other by x → 32 − x or y → 32 − y.
 */
package app.icons.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * LazyThreadSafetyMode.NONE takes no lock, unlike the default lazy used by the pause and play
 * icons. The block runs on the first read of getMotionIcon, and later reads return that same
 * ImageVector instance.
 */
private val motionIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    // The default size equals the viewport, so one path unit draws as one dp when the icon is
    // shown at 32.dp.
    val builder = ImageVector.Builder(
        name = "PlayerIconMotion",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    )
    // This is the same fill colour as the pause and play icons, and it is the only paint applied
    // because the path has no stroke.
    val fill = SolidColor(Color(0xFF03A4A5))
    // Fill type, cap and join are the library defaults. Cap and join have no visible effect
    // because stroke is null and the stroke width is 0.
    val pathFillType = DefaultFillType
    val strokeLineCap = DefaultStrokeLineCap
    val strokeLineJoin = DefaultStrokeLineJoin
    // One builder collects all four arrows. Each moveTo starts a new subpath and each close() ends
    // one, so they become separate filled shapes within a single path.
    val pb = PathBuilder()

    // Up arrow: it starts at its rounded tip near (16, 2.65), runs down the left side of the head,
    // down and up the 2-unit-wide shaft between x = 15 and x = 17, and back up the right side of
    // the head.
    pb.moveTo(15.984f, 2.652f)
    pb.curveTo(15.832f, 2.655f, 15.682f, 2.692f, 15.547f, 2.761f)
    pb.curveTo(15.411f, 2.830f, 15.293f, 2.929f, 15.202f, 3.051f)
    // The head's left edge is a 45° line: from (15.202, 3.051) to (11.960, 6.293) both coordinates
    // change by 3.242.
    pb.lineTo(11.960f, 6.293f)
    // These six curves round the outer left barb of the head.
    pb.curveTo(11.864f, 6.385f, 11.787f, 6.495f, 11.734f, 6.618f)
    pb.curveTo(11.681f, 6.740f, 11.653f, 6.871f, 11.652f, 7.004f)
    pb.curveTo(11.651f, 7.137f, 11.676f, 7.269f, 11.726f, 7.392f)
    pb.curveTo(11.777f, 7.516f, 11.851f, 7.627f, 11.945f, 7.722f)
    pb.curveTo(12.039f, 7.816f, 12.151f, 7.890f, 12.274f, 7.940f)
    pb.curveTo(12.397f, 7.991f, 12.529f, 8.016f, 12.662f, 8.014f)
    pb.curveTo(12.795f, 8.013f, 12.927f, 7.985f, 13.049f, 7.932f)
    pb.curveTo(13.171f, 7.880f, 13.281f, 7.803f, 13.374f, 7.707f)
    // The barb's underside is also 45° (each coordinate changes by 1.626) and meets the shaft at
    // the inner corner (15, 6.081).
    pb.lineTo(15.0f, 6.081f)
    // The shaft's left side stops at y = 12.333. The following curves round the shaft's end
    // through its lowest point (16, 13.347), about 2.65 units short of the centre.
    pb.verticalLineTo(12.333f)
    pb.curveTo(14.998f, 12.466f, 15.023f, 12.597f, 15.072f, 12.720f)
    pb.curveTo(15.121f, 12.843f, 15.195f, 12.955f, 15.288f, 13.050f)
    pb.curveTo(15.381f, 13.144f, 15.492f, 13.219f, 15.614f, 13.270f)
    pb.curveTo(15.736f, 13.321f, 15.867f, 13.347f, 16.0f, 13.347f)
    pb.curveTo(16.132f, 13.347f, 16.264f, 13.321f, 16.386f, 13.270f)
    pb.curveTo(16.508f, 13.219f, 16.619f, 13.144f, 16.712f, 13.050f)
    pb.curveTo(16.805f, 12.955f, 16.878f, 12.843f, 16.928f, 12.720f)
    pb.curveTo(16.977f, 12.597f, 17.002f, 12.466f, 17.0f, 12.333f)
    // Up the right side of the shaft to (17, 6.081), then out along the right barb. The barb
    // mirrors the left one about x = 16, for example 16 − 13.374 = 2.626 and 16 + 2.626 = 18.626.
    pb.verticalLineTo(6.081f)
    pb.lineTo(18.626f, 7.707f)
    pb.curveTo(18.718f, 7.803f, 18.829f, 7.880f, 18.951f, 7.932f)
    pb.curveTo(19.073f, 7.985f, 19.204f, 8.013f, 19.337f, 8.014f)
    pb.curveTo(19.471f, 8.016f, 19.602f, 7.991f, 19.726f, 7.940f)
    pb.curveTo(19.849f, 7.890f, 19.961f, 7.816f, 20.055f, 7.722f)
    pb.curveTo(20.149f, 7.627f, 20.223f, 7.516f, 20.274f, 7.392f)
    pb.curveTo(20.324f, 7.269f, 20.349f, 7.137f, 20.348f, 7.004f)
    pb.curveTo(20.346f, 6.871f, 20.318f, 6.740f, 20.266f, 6.618f)
    pb.curveTo(20.213f, 6.495f, 20.136f, 6.385f, 20.040f, 6.293f)
    // The right side of the head goes back toward the tip, and the last two curves return to the
    // starting point.
    pb.lineTo(16.793f, 3.046f)
    pb.curveTo(16.698f, 2.921f, 16.576f, 2.821f, 16.435f, 2.753f)
    pb.curveTo(16.295f, 2.685f, 16.140f, 2.650f, 15.984f, 2.652f)
    pb.close()

    // Right arrow: the same layout turned to point toward +x, with its shaft between y = 15 and y
    // = 17 and its tip near x = 29.35.
    pb.moveTo(24.990f, 11.656f)
    pb.curveTo(24.791f, 11.656f, 24.596f, 11.716f, 24.431f, 11.827f)
    pb.curveTo(24.266f, 11.938f, 24.138f, 12.096f, 24.063f, 12.280f)
    pb.curveTo(23.988f, 12.465f, 23.970f, 12.667f, 24.011f, 12.862f)
    pb.curveTo(24.052f, 13.057f, 24.150f, 13.235f, 24.293f, 13.374f)
    // The inner corner is at x = 25.919, which is 32 − 6.081 and matches the up arrow's head. The
    // shaft's top edge then runs back to x = 19.667.
    pb.lineTo(25.919f, 15.0f)
    pb.horizontalLineTo(19.667f)
    pb.curveTo(19.534f, 14.998f, 19.403f, 15.023f, 19.279f, 15.072f)
    pb.curveTo(19.156f, 15.121f, 19.045f, 15.195f, 18.950f, 15.288f)
    pb.curveTo(18.856f, 15.381f, 18.781f, 15.492f, 18.730f, 15.614f)
    // The shaft's rounded end reaches x = 18.652, 2.652 units short of the centre, so this shaft
    // never touches the up or down arrow.
    pb.curveTo(18.679f, 15.736f, 18.652f, 15.867f, 18.652f, 16.0f)
    pb.curveTo(18.652f, 16.132f, 18.679f, 16.264f, 18.730f, 16.386f)
    pb.curveTo(18.781f, 16.508f, 18.856f, 16.619f, 18.950f, 16.712f)
    pb.curveTo(19.045f, 16.805f, 19.156f, 16.878f, 19.279f, 16.928f)
    pb.curveTo(19.403f, 16.977f, 19.534f, 17.002f, 19.667f, 17.0f)
    pb.horizontalLineTo(25.919f)
    pb.lineTo(24.293f, 18.626f)
    pb.curveTo(24.197f, 18.718f, 24.120f, 18.829f, 24.067f, 18.951f)
    pb.curveTo(24.015f, 19.073f, 23.987f, 19.205f, 23.986f, 19.337f)
    pb.curveTo(23.984f, 19.471f, 24.009f, 19.603f, 24.060f, 19.726f)
    pb.curveTo(24.110f, 19.849f, 24.184f, 19.961f, 24.278f, 20.055f)
    pb.curveTo(24.372f, 20.149f, 24.484f, 20.223f, 24.608f, 20.274f)
    pb.curveTo(24.731f, 20.324f, 24.863f, 20.349f, 24.996f, 20.348f)
    pb.curveTo(25.129f, 20.346f, 25.260f, 20.319f, 25.382f, 20.266f)
    pb.curveTo(25.504f, 20.213f, 25.615f, 20.136f, 25.707f, 20.040f)
    pb.lineTo(28.954f, 16.793f)
    pb.curveTo(29.076f, 16.699f, 29.175f, 16.579f, 29.243f, 16.440f)
    pb.curveTo(29.311f, 16.302f, 29.346f, 16.150f, 29.346f, 15.996f)
    pb.curveTo(29.345f, 15.842f, 29.309f, 15.690f, 29.240f, 15.552f)
    pb.curveTo(29.172f, 15.415f, 29.072f, 15.295f, 28.949f, 15.202f)
    pb.lineTo(25.707f, 11.960f)
    pb.curveTo(25.614f, 11.864f, 25.502f, 11.787f, 25.379f, 11.735f)
    pb.curveTo(25.256f, 11.683f, 25.123f, 11.656f, 24.990f, 11.656f)
    pb.close()

    // Left arrow: the mirror of the right arrow about x = 16. Its head's inner corners are at x =
    // 6.081, and its shaft ends near x = 13.35.
    pb.moveTo(6.980f, 11.658f)
    pb.curveTo(6.721f, 11.665f, 6.474f, 11.773f, 6.293f, 11.960f)
    // This subpath reaches the tip (x ≈ 2.65) right after its upper barb, so its points run in a
    // different order from the right arrow's. With NonZero fill and no two arrows overlapping,
    // every interior point still has a non-zero winding, so the order does not change what is
    // filled.
    pb.lineTo(3.045f, 15.207f)
    pb.curveTo(2.923f, 15.301f, 2.824f, 15.421f, 2.756f, 15.560f)
    pb.curveTo(2.689f, 15.698f, 2.653f, 15.850f, 2.654f, 16.004f)
    pb.curveTo(2.654f, 16.158f, 2.691f, 16.310f, 2.759f, 16.447f)
    pb.curveTo(2.828f, 16.585f, 2.928f, 16.705f, 3.051f, 16.798f)
    pb.lineTo(6.293f, 20.040f)
    pb.curveTo(6.385f, 20.136f, 6.495f, 20.213f, 6.617f, 20.266f)
    pb.curveTo(6.740f, 20.319f, 6.871f, 20.346f, 7.004f, 20.348f)
    pb.curveTo(7.137f, 20.349f, 7.269f, 20.324f, 7.392f, 20.274f)
    pb.curveTo(7.515f, 20.223f, 7.627f, 20.149f, 7.721f, 20.055f)
    pb.curveTo(7.816f, 19.961f, 7.890f, 19.849f, 7.940f, 19.726f)
    pb.curveTo(7.990f, 19.603f, 8.016f, 19.471f, 8.014f, 19.337f)
    pb.curveTo(8.013f, 19.205f, 7.985f, 19.073f, 7.932f, 18.951f)
    pb.curveTo(7.880f, 18.829f, 7.803f, 18.718f, 7.707f, 18.626f)
    pb.lineTo(6.081f, 17.0f)
    // The shaft spans y = 15 to y = 17, the same band as the right arrow's shaft.
    pb.horizontalLineTo(12.333f)
    pb.curveTo(12.466f, 17.002f, 12.597f, 16.977f, 12.720f, 16.928f)
    pb.curveTo(12.843f, 16.878f, 12.955f, 16.805f, 13.050f, 16.712f)
    pb.curveTo(13.144f, 16.619f, 13.219f, 16.508f, 13.270f, 16.386f)
    pb.curveTo(13.321f, 16.264f, 13.347f, 16.132f, 13.347f, 16.0f)
    pb.curveTo(13.347f, 15.867f, 13.321f, 15.736f, 13.270f, 15.614f)
    pb.curveTo(13.219f, 15.492f, 13.144f, 15.381f, 13.050f, 15.288f)
    pb.curveTo(12.955f, 15.195f, 12.843f, 15.121f, 12.720f, 15.072f)
    pb.curveTo(12.597f, 15.023f, 12.466f, 14.998f, 12.333f, 15.0f)
    pb.horizontalLineTo(6.081f)
    pb.lineTo(7.707f, 13.374f)
    pb.curveTo(7.851f, 13.233f, 7.950f, 13.052f, 7.990f, 12.855f)
    pb.curveTo(8.029f, 12.658f, 8.009f, 12.453f, 7.930f, 12.267f)
    pb.curveTo(7.852f, 12.082f, 7.719f, 11.924f, 7.549f, 11.816f)
    pb.curveTo(7.380f, 11.707f, 7.182f, 11.652f, 6.980f, 11.658f)
    pb.close()

    // Down arrow: the mirror of the up arrow about y = 16. Its shaft begins near y = 18.65, and
    // its head's inner corners are at y = 25.919.
    pb.moveTo(15.984f, 18.652f)
    pb.curveTo(15.719f, 18.656f, 15.467f, 18.766f, 15.282f, 18.956f)
    pb.curveTo(15.098f, 19.146f, 14.996f, 19.402f, 15.0f, 19.667f)
    pb.verticalLineTo(25.919f)
    pb.lineTo(13.374f, 24.293f)
    pb.curveTo(13.281f, 24.197f, 13.171f, 24.120f, 13.049f, 24.068f)
    pb.curveTo(12.927f, 24.015f, 12.795f, 23.987f, 12.662f, 23.986f)
    pb.curveTo(12.529f, 23.984f, 12.397f, 24.009f, 12.274f, 24.060f)
    pb.curveTo(12.151f, 24.110f, 12.039f, 24.184f, 11.945f, 24.278f)
    pb.curveTo(11.851f, 24.372f, 11.777f, 24.484f, 11.726f, 24.608f)
    pb.curveTo(11.676f, 24.731f, 11.651f, 24.863f, 11.652f, 24.996f)
    pb.curveTo(11.653f, 25.129f, 11.681f, 25.260f, 11.734f, 25.382f)
    pb.curveTo(11.787f, 25.504f, 11.864f, 25.615f, 11.960f, 25.707f)
    // The head's edges meet at the rounded tip near (16, 29.35), which is 32 − 2.654.
    pb.lineTo(15.207f, 28.954f)
    pb.curveTo(15.301f, 29.077f, 15.421f, 29.176f, 15.559f, 29.243f)
    pb.curveTo(15.698f, 29.311f, 15.850f, 29.346f, 16.004f, 29.346f)
    pb.curveTo(16.158f, 29.345f, 16.310f, 29.309f, 16.447f, 29.240f)
    pb.curveTo(16.585f, 29.172f, 16.705f, 29.072f, 16.798f, 28.949f)
    pb.lineTo(20.040f, 25.707f)
    pb.curveTo(20.136f, 25.615f, 20.213f, 25.504f, 20.266f, 25.382f)
    pb.curveTo(20.318f, 25.260f, 20.346f, 25.129f, 20.348f, 24.996f)
    pb.curveTo(20.349f, 24.863f, 20.324f, 24.731f, 20.274f, 24.608f)
    pb.curveTo(20.223f, 24.484f, 20.149f, 24.372f, 20.055f, 24.278f)
    pb.curveTo(19.961f, 24.184f, 19.849f, 24.110f, 19.726f, 24.060f)
    pb.curveTo(19.602f, 24.009f, 19.471f, 23.984f, 19.337f, 23.986f)
    pb.curveTo(19.204f, 23.987f, 19.073f, 24.015f, 18.951f, 24.068f)
    pb.curveTo(18.829f, 24.120f, 18.718f, 24.197f, 18.626f, 24.293f)
    pb.lineTo(17.0f, 25.919f)
    pb.verticalLineTo(19.667f)
    // These four curves round the top of the shaft and finish at the subpath's start, (15.984,
    // 18.652).
    pb.curveTo(17.002f, 19.533f, 16.977f, 19.400f, 16.927f, 19.276f)
    pb.curveTo(16.876f, 19.152f, 16.801f, 19.039f, 16.707f, 18.945f)
    pb.curveTo(16.612f, 18.850f, 16.499f, 18.775f, 16.375f, 18.725f)
    pb.curveTo(16.251f, 18.675f, 16.118f, 18.650f, 15.984f, 18.652f)
    pb.close()

    // All four subpaths go into one path painted with the fill colour. Because stroke is null, the
    // stroke alpha, width, cap, join and miter draw nothing. The path must be added before build()
    // is called.
    builder.addPath(
        pathData = pb.nodes,
        pathFillType = pathFillType,
        name = "",
        fill = fill,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = 4.0f,
    )
    // The built vector is the lazy block's result, so it becomes the cached value.
    builder.build()
}

/**
 * Each read goes through motionIcon.value, so only the first read pays for building the paths.
 */
val Icons.Player.getMotionIcon: ImageVector
    get() = motionIcon.value
