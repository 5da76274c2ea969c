/*
 * Builds a single-colour 48 by 48 vector image from four subpaths and exposes it through an
 * extension property on Icons.SceneIcons. The private builder runs only on the first read of that
 * property. A lazy holder then caches the result, so later reads return the same ImageVector.
 * Holes in the shape come from the winding direction of the subpaths under the NonZero fill rule,
 * not from separate masks.
 */
package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * Caches the built vector; NONE mode puts no lock around the first build.
 */
private val lazyFlashlightIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    createFlashlightIcon()
}

private fun createFlashlightIcon(): ImageVector = run {
    val size = 48f
    // The viewport equals the default size, so one path unit is one dp at default size; drawn at
    // 24dp, each unit becomes 0.5dp.
    ImageVector.Builder(name = "SceneIconFlashlight", defaultWidth = size.dp, defaultHeight = size.dp, viewportWidth = size, viewportHeight = size).apply {
        // The top byte FF of this packed ARGB value makes the fill fully opaque; with no stroke,
        // only filled regions show.
        path(fill = SolidColor(Color(0xFF353939)), stroke = null, strokeLineWidth = 0f, pathFillType = PathFillType.NonZero) {
            // The outline runs counterclockwise on screen: its top edge heads left, then it goes
            // down the left side, right along the bottom and up the right side.
            moveTo(30.485f, 2.004f)
            curveTo(29.586f, 2.004f, 28.687f, 2.342f, 28.01f, 3.02f)
            lineTo(24.475f, 6.555f)
            curveTo(22.042f, 8.987f, 21.407f, 12.554f, 22.553f, 15.588f)
            lineTo(3.34f, 36.365f)
            curveTo(3.339f, 36.367f, 3.337f, 36.368f, 3.336f, 36.369f)
            curveTo(1.719f, 38.134f, 1.778f, 40.899f, 3.471f, 42.592f)
            lineTo(5.408f, 44.529f)
            curveTo(7.101f, 46.222f, 9.866f, 46.283f, 11.631f, 44.664f)
            curveTo(11.632f, 44.663f, 11.634f, 44.661f, 11.635f, 44.66f)
            lineTo(32.412f, 25.449f)
            curveTo(35.446f, 26.595f, 39.013f, 25.958f, 41.445f, 23.525f)
            lineTo(44.981f, 19.99f)
            curveTo(46.335f, 18.636f, 46.335f, 16.395f, 44.981f, 15.041f)
            lineTo(32.959f, 3.02f)
            curveTo(32.282f, 2.342f, 31.383f, 2.004f, 30.485f, 2.004f)
            close()
            // This subpath runs clockwise, opposite to the outline, so under NonZero the winding
            // inside it sums to 0 and the region stays unfilled.
            moveTo(30.485f, 4.984f)
            curveTo(30.609f, 4.984f, 30.734f, 5.037f, 30.838f, 5.141f)
            lineTo(42.86f, 17.162f)
            curveTo(43.067f, 17.37f, 43.067f, 17.661f, 42.86f, 17.869f)
            lineTo(39.324f, 21.404f)
            curveTo(37.164f, 23.565f, 33.705f, 23.565f, 31.545f, 21.404f)
            lineTo(26.596f, 16.455f)
            curveTo(24.435f, 14.294f, 24.435f, 10.837f, 26.596f, 8.678f)
            curveTo(26.596f, 8.677f, 26.596f, 8.676f, 26.596f, 8.676f)
            lineTo(30.131f, 5.141f)
            curveTo(30.235f, 5.037f, 30.36f, 4.984f, 30.485f, 4.984f)
            close()
            // Also clockwise, so it cuts a second hole: the strip from about 24, 18 down to about
            // 5.5, 40.
            moveTo(24.164f, 18.266f)
            lineTo(24.475f, 18.576f)
            lineTo(29.424f, 23.525f)
            lineTo(29.735f, 23.836f)
            lineTo(9.602f, 42.455f)
            curveTo(8.998f, 43.007f, 8.108f, 42.987f, 7.529f, 42.408f)
            lineTo(5.592f, 40.471f)
            curveTo(5.014f, 39.892f, 4.994f, 39.002f, 5.545f, 38.398f)
            lineTo(5.547f, 38.396f)
            lineTo(24.164f, 18.266f)
            close()
            // Counterclockwise and wholly inside the strip hole, so the winding there goes from 0
            // to -1 and this shape is filled again as an island.
            moveTo(24.445f, 22.01f)
            curveTo(24.056f, 22.022f, 23.686f, 22.185f, 23.414f, 22.465f)
            lineTo(20.44f, 25.44f)
            curveTo(20.296f, 25.578f, 20.181f, 25.743f, 20.101f, 25.926f)
            curveTo(20.022f, 26.11f, 19.98f, 26.307f, 19.979f, 26.506f)
            curveTo(19.976f, 26.706f, 20.014f, 26.904f, 20.09f, 27.089f)
            curveTo(20.165f, 27.273f, 20.277f, 27.441f, 20.418f, 27.582f)
            curveTo(20.559f, 27.723f, 20.727f, 27.835f, 20.912f, 27.91f)
            curveTo(21.096f, 27.986f, 21.294f, 28.024f, 21.494f, 28.022f)
            curveTo(21.693f, 28.02f, 21.89f, 27.978f, 22.074f, 27.899f)
            curveTo(22.257f, 27.819f, 22.423f, 27.705f, 22.561f, 27.56f)
            lineTo(25.535f, 24.586f)
            curveTo(25.752f, 24.375f, 25.901f, 24.104f, 25.961f, 23.808f)
            curveTo(26.021f, 23.511f, 25.99f, 23.203f, 25.872f, 22.925f)
            curveTo(25.754f, 22.646f, 25.555f, 22.41f, 25.301f, 22.246f)
            curveTo(25.046f, 22.083f, 24.748f, 22.001f, 24.445f, 22.01f)
            close()
        }
    }.build()
}

/**
 * Only the first read runs the builder; later reads return the cached vector.
 */
val Icons.SceneIcons.FlashlightIcon: ImageVector
    get() = lazyFlashlightIcon.value
