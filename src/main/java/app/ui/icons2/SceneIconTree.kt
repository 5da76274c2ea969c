/*
 * Builds a 48 by 48 vector image the first time the SceneIconTree property on Icons.SceneIcons is
 * read, and keeps it in a file-private lazy holder. The builder function adds one path with a
 * solid dark grey fill and no stroke, then build() turns it into an ImageVector. The getter only
 * reads the holder's value, so every read after the first returns the same instance.
 */
package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * LazyThreadSafetyMode.NONE adds no locking; the builder runs on the first read of value, and
 * later reads return the stored result.
 */
private val sceneIconTreeLazy = lazy(LazyThreadSafetyMode.NONE) { buildSceneIconTree() }

/**
 * The viewport matches the default size, so one path unit is one dp when the image is drawn at 48
 * dp.
 */
private fun buildSceneIconTree(): ImageVector {
    val result = ImageVector.Builder(
        name = "SceneIconTree",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48.0f,
        viewportHeight = 48.0f
    ).apply {
        // With stroke set to null, the width, cap, join and miter settings change nothing on
        // screen; only the fill is drawn.
        path(
            fill = SolidColor(Color(0xFF353939)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The outline starts at the top centre (24, 3) and runs down the left side as one
            // closed contour: an outer rim reaching x = 3 and y = 38, then the inner parts.
            moveTo(24.0f, 3.0f)
            curveTo(17.918f, 3.0f, 12.911f, 7.253f, 11.506f, 12.916f)
            curveTo(6.566f, 14.761f, 3.0f, 19.433f, 3.0f, 25.0f)
            curveTo(3.0f, 32.162f, 8.838f, 38.0f, 16.0f, 38.0f)
            // The stem is 3 units wide, from x = 22.5 to 25.5, and has a rounded bottom end
            // centred on x = 24 that reaches y = 45.021.
            horizontalLineTo(22.5f)
            verticalLineTo(43.5f)
            curveTo(22.497f, 43.699f, 22.534f, 43.896f, 22.608f, 44.081f)
            curveTo(22.682f, 44.265f, 22.792f, 44.433f, 22.932f, 44.575f)
            curveTo(23.071f, 44.716f, 23.238f, 44.828f, 23.421f, 44.905f)
            curveTo(23.604f, 44.982f, 23.801f, 45.021f, 24.0f, 45.021f)
            curveTo(24.199f, 45.021f, 24.396f, 44.982f, 24.579f, 44.905f)
            curveTo(24.762f, 44.828f, 24.929f, 44.716f, 25.068f, 44.575f)
            curveTo(25.208f, 44.433f, 25.318f, 44.265f, 25.392f, 44.081f)
            curveTo(25.466f, 43.896f, 25.503f, 43.699f, 25.5f, 43.5f)
            verticalLineTo(36.746f)
            // This and the similar short curves at the stem's junctions bend the edge by only a
            // fraction of a unit.
            curveTo(25.527f, 36.585f, 25.527f, 36.421f, 25.5f, 36.26f)
            verticalLineTo(32.621f)
            // The right branch runs at 45 degrees: from (25.5, 32.621) to (33.561, 24.56) both
            // coordinates change by 8.061. It then turns round a cap near (32.5, 23) and comes
            // back to the stem at (25.5, 28.379).
            lineTo(33.561f, 24.56f)
            curveTo(33.704f, 24.422f, 33.819f, 24.257f, 33.899f, 24.074f)
            curveTo(33.978f, 23.89f, 34.02f, 23.693f, 34.022f, 23.494f)
            curveTo(34.024f, 23.294f, 33.986f, 23.096f, 33.91f, 22.911f)
            curveTo(33.835f, 22.727f, 33.723f, 22.559f, 33.582f, 22.418f)
            curveTo(33.441f, 22.277f, 33.273f, 22.165f, 33.089f, 22.09f)
            curveTo(32.904f, 22.014f, 32.706f, 21.976f, 32.506f, 21.978f)
            curveTo(32.307f, 21.98f, 32.11f, 22.022f, 31.926f, 22.101f)
            curveTo(31.743f, 22.181f, 31.578f, 22.295f, 31.44f, 22.44f)
            lineTo(25.5f, 28.379f)
            verticalLineTo(28.221f)
            curveTo(25.519f, 28.084f, 25.519f, 27.945f, 25.5f, 27.809f)
            // The top of the stem ends in a round cap that reaches y = 10.979.
            verticalLineTo(12.5f)
            curveTo(25.503f, 12.301f, 25.466f, 12.104f, 25.392f, 11.919f)
            curveTo(25.318f, 11.735f, 25.208f, 11.567f, 25.068f, 11.425f)
            curveTo(24.929f, 11.284f, 24.762f, 11.172f, 24.579f, 11.095f)
            curveTo(24.396f, 11.018f, 24.199f, 10.979f, 24.0f, 10.979f)
            curveTo(23.801f, 10.979f, 23.604f, 11.018f, 23.421f, 11.095f)
            curveTo(23.238f, 11.172f, 23.071f, 11.284f, 22.932f, 11.425f)
            curveTo(22.792f, 11.567f, 22.682f, 11.735f, 22.608f, 11.919f)
            curveTo(22.534f, 12.104f, 22.497f, 12.301f, 22.5f, 12.5f)
            verticalLineTo(24.379f)
            // The left branch mirrors the right one: from (22.5, 24.379) to (16.56, 18.44) is
            // about 5.94 along each axis.
            lineTo(16.56f, 18.44f)
            curveTo(16.422f, 18.295f, 16.257f, 18.181f, 16.074f, 18.101f)
            curveTo(15.89f, 18.022f, 15.693f, 17.98f, 15.494f, 17.978f)
            curveTo(15.294f, 17.976f, 15.096f, 18.014f, 14.911f, 18.09f)
            curveTo(14.727f, 18.165f, 14.559f, 18.277f, 14.418f, 18.418f)
            curveTo(14.277f, 18.559f, 14.165f, 18.727f, 14.09f, 18.911f)
            curveTo(14.014f, 19.096f, 13.976f, 19.294f, 13.978f, 19.494f)
            curveTo(13.98f, 19.693f, 14.022f, 19.89f, 14.101f, 20.074f)
            curveTo(14.181f, 20.257f, 14.295f, 20.422f, 14.439f, 20.56f)
            lineTo(22.5f, 28.621f)
            verticalLineTo(31.81f)
            curveTo(22.482f, 31.945f, 22.482f, 32.081f, 22.5f, 32.215f)
            verticalLineTo(35.0f)
            // The inner rim follows the outer one 3 units inside it, for example x = 6 against x =
            // 3 on the left and y = 6 against y = 3 at the top. This leaves a band 3 units thick.
            horizontalLineTo(16.0f)
            curveTo(10.46f, 35.0f, 6.0f, 30.54f, 6.0f, 25.0f)
            curveTo(6.0f, 20.465f, 9.006f, 16.662f, 13.119f, 15.426f)
            lineTo(14.004f, 15.16f)
            lineTo(14.164f, 14.25f)
            curveTo(14.992f, 9.563f, 19.06f, 6.0f, 24.0f, 6.0f)
            curveTo(28.94f, 6.0f, 33.008f, 9.563f, 33.836f, 14.25f)
            lineTo(33.996f, 15.16f)
            lineTo(34.881f, 15.426f)
            curveTo(38.994f, 16.662f, 42.0f, 20.465f, 42.0f, 25.0f)
            curveTo(42.0f, 30.54f, 37.54f, 35.0f, 32.0f, 35.0f)
            // The band ends here in a round tab between y = 35 and 38. This leaves the rim open
            // between the stem at x = 25.5 and the tab near x = 27.5.
            horizontalLineTo(29.0f)
            curveTo(28.801f, 34.997f, 28.604f, 35.034f, 28.419f, 35.108f)
            curveTo(28.235f, 35.182f, 28.067f, 35.292f, 27.926f, 35.432f)
            curveTo(27.784f, 35.571f, 27.672f, 35.738f, 27.595f, 35.921f)
            curveTo(27.518f, 36.104f, 27.479f, 36.301f, 27.479f, 36.5f)
            curveTo(27.479f, 36.699f, 27.518f, 36.896f, 27.595f, 37.079f)
            curveTo(27.672f, 37.262f, 27.784f, 37.429f, 27.926f, 37.568f)
            curveTo(28.067f, 37.708f, 28.235f, 37.818f, 28.419f, 37.892f)
            curveTo(28.604f, 37.966f, 28.801f, 38.003f, 29.0f, 38.0f)
            horizontalLineTo(32.0f)
            curveTo(39.162f, 38.0f, 45.0f, 32.162f, 45.0f, 25.0f)
            curveTo(45.0f, 19.433f, 41.434f, 14.761f, 36.494f, 12.916f)
            curveTo(35.089f, 7.253f, 30.082f, 3.0f, 24.0f, 3.0f)
            // Closing joins the outer right lobe back to (24, 3), so the whole shape is one
            // contour filled under NonZero.
            close()
        }
    }.build()
    return result
}

/**
 * Every read goes through the shared lazy holder, so the path is built at most once per holder.
 */
val Icons.SceneIcons.SceneIconTree: ImageVector
    get() {
        return sceneIconTreeLazy.value
    }
