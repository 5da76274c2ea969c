/*
 * Supplies a 48 by 48 rain drops icon as an extension on Icons.SceneIcons, building the
 * ImageVector once and returning that same instance on later calls. The getter reads a file-level
 * lazy holder, which runs the builder only on its first read. The builder fills one path with a
 * single solid color and draws three drops. Each drop is an outer shape followed by a smaller
 * inner shape traced the opposite way round.
 */
package app.ui.icons2

import androidx.compose.ui.unit.Dp
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import app.icons4.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

/**
 * Rain drops scene icon, built once on first use.
 */
fun Icons.SceneIcons.getSceneIconRainDrops(): ImageVector {
    // Reading value runs the build on the first call only; later calls get the cached vector
    // without rebuilding.
    return sceneIconLazy.value
}

/**
 * LazyThreadSafetyMode.NONE takes no lock around the initializer, so first reads are not
 * coordinated between threads.
 */
private val sceneIconLazy = lazy(LazyThreadSafetyMode.NONE) {
    buildRainDropsIcon()
}

private fun buildRainDropsIcon(): ImageVector {
    // Default size and viewport are both 48, so at the default size one path unit maps to one dp.
    return ImageVector.Builder(
        name = "SceneIconRainDrops",
        defaultWidth = Dp(48.0f),
        defaultHeight = Dp(48.0f),
        viewportWidth = 48.0f,
        viewportHeight = 48.0f
    ).apply {
        // Cap, join and fill type keep the vector defaults
        path(
            fill = SolidColor(Color(0xFF353939)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
        ) {
            // Outer edge of the small upper-left drop: it starts near the tip at the top, runs
            // down the left side to the round bottom at y 21, and climbs back up the right side.
            moveTo(10.494f, 6.0f)
            curveTo(10.27f, 6.001f, 10.049f, 6.052f, 9.847f, 6.149f)
            curveTo(9.646f, 6.246f, 9.468f, 6.388f, 9.328f, 6.563f)
            curveTo(9.328f, 6.563f, 8.277f, 7.875f, 7.223f, 9.588f)
            curveTo(6.169f, 11.301f, 5.0f, 13.333f, 5.0f, 15.5f)
            curveTo(5.0f, 18.52f, 7.48f, 21.0f, 10.5f, 21.0f)
            curveTo(13.52f, 21.0f, 16.0f, 18.52f, 16.0f, 15.5f)
            curveTo(16.0f, 13.333f, 14.831f, 11.301f, 13.777f, 9.588f)
            curveTo(12.723f, 7.875f, 11.672f, 6.563f, 11.672f, 6.563f)
            curveTo(11.531f, 6.386f, 11.351f, 6.244f, 11.147f, 6.146f)
            curveTo(10.943f, 6.049f, 10.72f, 5.999f, 10.494f, 6.0f)
            // close() joins the contour back to its moveTo point, so each subpath is a closed
            // shape for the fill.
            close()
            // Outer edge of the upper-right drop, centred near x 36 and reaching down to y 28.
            moveTo(36.057f, 8.002f)
            curveTo(35.812f, 7.993f, 35.568f, 8.044f, 35.348f, 8.15f)
            curveTo(35.127f, 8.257f, 34.936f, 8.416f, 34.791f, 8.613f)
            curveTo(34.791f, 8.613f, 33.372f, 10.544f, 31.951f, 12.998f)
            curveTo(30.53f, 15.452f, 29.0f, 18.313f, 29.0f, 21.0f)
            curveTo(29.0f, 24.848f, 32.152f, 28.0f, 36.0f, 28.0f)
            curveTo(39.848f, 28.0f, 43.0f, 24.848f, 43.0f, 21.0f)
            curveTo(43.0f, 18.313f, 41.47f, 15.452f, 40.049f, 12.998f)
            curveTo(38.628f, 10.544f, 37.209f, 8.613f, 37.209f, 8.613f)
            curveTo(37.075f, 8.431f, 36.902f, 8.282f, 36.703f, 8.176f)
            curveTo(36.503f, 8.07f, 36.282f, 8.011f, 36.057f, 8.002f)
            close()
            // Inner edge of the first drop, traced in the opposite direction. With the default
            // non-zero fill, this reverse winding leaves the inside unfilled, so the drop draws as
            // a ring about 3 units thick.
            moveTo(10.5f, 10.123f)
            curveTo(10.809f, 10.561f, 10.862f, 10.576f, 11.223f, 11.162f)
            curveTo(12.169f, 12.699f, 13.0f, 14.667f, 13.0f, 15.5f)
            curveTo(13.0f, 16.898f, 11.898f, 18.0f, 10.5f, 18.0f)
            curveTo(9.102f, 18.0f, 8.0f, 16.898f, 8.0f, 15.5f)
            curveTo(8.0f, 14.667f, 8.831f, 12.699f, 9.777f, 11.162f)
            curveTo(10.138f, 10.576f, 10.191f, 10.561f, 10.5f, 10.123f)
            close()
            // Inner cutout of the right drop, again wound opposite to its outer edge so the middle
            // stays empty.
            moveTo(36.0f, 12.258f)
            curveTo(36.51f, 13.008f, 36.726f, 13.25f, 37.451f, 14.502f)
            curveTo(38.78f, 16.798f, 40.0f, 19.688f, 40.0f, 21.0f)
            curveTo(40.0f, 23.228f, 38.228f, 25.0f, 36.0f, 25.0f)
            curveTo(33.772f, 25.0f, 32.0f, 23.228f, 32.0f, 21.0f)
            curveTo(32.0f, 19.688f, 33.22f, 16.798f, 34.549f, 14.502f)
            curveTo(35.274f, 13.25f, 35.49f, 13.008f, 36.0f, 12.258f)
            close()
            // Largest drop, in the lower centre, spanning y 19 to 43, with the widest part between
            // x 12 and 29.
            moveTo(20.514f, 19.0f)
            curveTo(20.283f, 18.998f, 20.055f, 19.049f, 19.847f, 19.149f)
            curveTo(19.64f, 19.25f, 19.458f, 19.396f, 19.316f, 19.578f)
            curveTo(19.316f, 19.578f, 17.519f, 21.888f, 15.719f, 24.846f)
            curveTo(13.918f, 27.803f, 12.0f, 31.3f, 12.0f, 34.5f)
            curveTo(12.0f, 39.177f, 15.823f, 43.0f, 20.5f, 43.0f)
            curveTo(25.177f, 43.0f, 29.0f, 39.177f, 29.0f, 34.5f)
            curveTo(29.0f, 31.3f, 27.081f, 27.803f, 25.281f, 24.846f)
            curveTo(23.481f, 21.888f, 21.684f, 19.578f, 21.684f, 19.578f)
            curveTo(21.545f, 19.4f, 21.367f, 19.255f, 21.165f, 19.155f)
            curveTo(20.962f, 19.055f, 20.74f, 19.002f, 20.514f, 19.0f)
            close()
            // Reverse-wound hole of the large drop, inset 3 units at the bottom (y 40 against 43).
            moveTo(20.5f, 23.154f)
            curveTo(21.138f, 24.023f, 21.61f, 24.583f, 22.719f, 26.404f)
            curveTo(24.419f, 29.197f, 26.0f, 32.7f, 26.0f, 34.5f)
            curveTo(26.0f, 37.555f, 23.555f, 40.0f, 20.5f, 40.0f)
            curveTo(17.445f, 40.0f, 15.0f, 37.555f, 15.0f, 34.5f)
            curveTo(15.0f, 32.7f, 16.581f, 29.197f, 18.281f, 26.404f)
            curveTo(19.39f, 24.583f, 19.862f, 24.023f, 20.5f, 23.154f)
            close()
        }
    }.build()
}
