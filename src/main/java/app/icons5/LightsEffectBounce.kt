/*
 * Builds a 48-by-48 filled vector icon once, caches it in a private lazy value and exposes that
 * cached instance through an extension property on Icons.IconHostItem. buildBounce wraps a local
 * builder that adds a single path: one outer outline plus six inner subpaths. The outer outline is
 * a round head with a tapering body on a flat base. The inner subpaths are a small ring in the
 * head and five bands stacked down the body. Every caller of getLightsEffectBounce triggers
 * construction at most through the lazy delegate, so the path data is parsed only on first use.
 */
package app.icons5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * LazyThreadSafetyMode.NONE skips locking, so this value must only be first read from one thread
 * (normally the composition thread). Concurrent first reads have undefined behaviour under this
 * mode. After the first read, the same ImageVector instance is returned every time.
 */
private val lazyBounce: ImageVector by lazy(LazyThreadSafetyMode.NONE) { buildBounce() }

private fun buildBounce(): ImageVector {
    // Local function invoked exactly once by the enclosing function. Its result is what the lazy
    // delegate stores.
    fun buildDream(): ImageVector {
        // Viewport and default size are both 48, so one path unit equals 1dp at the default size.
        // Drawn at 24dp, each unit becomes 0.5dp and the head centre at (23.5, 7.5) lands at
        // (11.75dp, 3.75dp).
        return ImageVector.Builder(
            name = "LightsEffectBounce", defaultWidth = 48f.dp, defaultHeight = 48f.dp,
            viewportWidth = 48f, viewportHeight = 48f, autoMirror = false
        )
            .path(
                fill = SolidColor(Color(0xFF353939))
            ) {
                // Outer outline starts at the top of the head. The head spans x 19 to 28 and y 3
                // to 12, a circle of radius 4.5 around (23.5, 7.5), before the outline leaves it
                // at about (21, 11.2) on the left side.
                moveTo(23.5f, 3f)
                curveTo(22.125f, 3f, 20.904f, 3.57f, 20.129f, 4.441f)
                curveTo(19.354f, 5.313f, 19f, 6.417f, 19f, 7.5f)
                curveTo(19f, 8.583f, 19.354f, 9.687f, 20.129f, 10.559f)
                curveTo(20.363f, 10.822f, 20.704f, 10.991f, 21.012f, 11.191f)
                // The left edge descends in alternating long straight-ish curves and short corner
                // curves, stepping roughly 7 units down and 3.5 units left each time until it
                // reaches the base corner near (5.9, 42.2).
                curveTo(20.229f, 12.803f, 19.447f, 14.414f, 18.664f, 16.025f)
                curveTo(18.564f, 16.164f, 18.489f, 16.319f, 18.441f, 16.482f)
                curveTo(17.343f, 18.744f, 16.245f, 21.006f, 15.146f, 23.268f)
                curveTo(15.069f, 23.382f, 15.008f, 23.507f, 14.965f, 23.639f)
                curveTo(13.868f, 25.896f, 12.772f, 28.154f, 11.676f, 30.412f)
                curveTo(11.575f, 30.552f, 11.499f, 30.709f, 11.451f, 30.875f)
                curveTo(10.354f, 33.134f, 9.255f, 35.393f, 8.158f, 37.652f)
                curveTo(8.078f, 37.771f, 8.016f, 37.899f, 7.973f, 38.035f)
                curveTo(7.291f, 39.439f, 6.609f, 40.843f, 5.928f, 42.246f)
                // Rounds the bottom-left corner onto the base, which runs flat along y = 46 from x
                // 8.277 to 39.676. A small notch curve sits at x about 21.4.
                curveTo(5.111f, 43.926f, 6.409f, 46f, 8.277f, 46f)
                horizontalLineTo(21.277f)
                curveTo(21.383f, 46.011f, 21.49f, 46.011f, 21.596f, 46f)
                horizontalLineTo(39.676f)
                // Rounds the bottom-right corner, then the right edge climbs in the same
                // long-and-short pattern back to the head at about (26, 11.2) before closing
                // around the head's right half.
                curveTo(41.566f, 46f, 42.862f, 43.875f, 42f, 42.193f)
                verticalLineTo(42.191f)
                curveTo(40.5f, 39.276f, 39.001f, 36.361f, 37.502f, 33.445f)
                curveTo(37.458f, 33.325f, 37.399f, 33.211f, 37.326f, 33.105f)
                curveTo(35.322f, 29.209f, 33.318f, 25.313f, 31.314f, 21.416f)
                curveTo(31.269f, 21.286f, 31.206f, 21.163f, 31.127f, 21.051f)
                curveTo(29.431f, 17.752f, 27.733f, 14.455f, 26.037f, 11.156f)
                curveTo(26.324f, 10.963f, 26.65f, 10.807f, 26.871f, 10.559f)
                curveTo(27.646f, 9.687f, 28f, 8.583f, 28f, 7.5f)
                curveTo(28f, 6.417f, 27.646f, 5.313f, 26.871f, 4.441f)
                curveTo(26.096f, 3.57f, 24.875f, 3f, 23.5f, 3f)
                close()
                // Inner ring of radius 1.5 around the same centre (23.5, 7.5), spanning x 22 to
                // 25. It is traced clockwise on screen while the outer outline runs the other way,
                // so under the builder's default non-zero fill rule its interior stays unfilled.
                moveTo(23.5f, 6f)
                curveTo(24.125f, 6f, 24.404f, 6.18f, 24.629f, 6.434f)
                curveTo(24.854f, 6.687f, 25f, 7.083f, 25f, 7.5f)
                curveTo(25f, 7.917f, 24.854f, 8.313f, 24.629f, 8.566f)
                curveTo(24.404f, 8.82f, 24.125f, 9f, 23.5f, 9f)
                curveTo(22.875f, 9f, 22.596f, 8.82f, 22.371f, 8.566f)
                curveTo(22.146f, 8.313f, 22f, 7.917f, 22f, 7.5f)
                curveTo(22f, 7.083f, 22.146f, 6.687f, 22.371f, 6.434f)
                curveTo(22.596f, 6.18f, 22.875f, 6f, 23.5f, 6f)
                close()
                // Five band subpaths follow, each also clockwise on screen, so each leaves an
                // unfilled slanted band inside the body. Their left points step down the left
                // edge: y 12.856, 18.93, 26.127, 33.32, 40.518.
                moveTo(23.539f, 12.856f)
                curveTo(24.507f, 14.739f, 25.475f, 16.623f, 26.443f, 18.506f)
                curveTo(24.929f, 17.748f, 23.414f, 16.989f, 21.898f, 16.232f)
                curveTo(22.445f, 15.107f, 22.992f, 13.981f, 23.539f, 12.856f)
                close()
                moveTo(20.588f, 18.93f)
                curveTo(23.315f, 20.29f, 26.037f, 21.652f, 28.765f, 23.02f)
                curveTo(30.056f, 25.529f, 31.346f, 28.038f, 32.637f, 30.547f)
                curveTo(27.892f, 28.173f, 23.145f, 25.798f, 18.402f, 23.43f)
                curveTo(19.131f, 21.93f, 19.859f, 20.43f, 20.588f, 18.93f)
                close()
                moveTo(17.092f, 26.127f)
                curveTo(23.045f, 29.1f, 29.006f, 32.08f, 34.959f, 35.061f)
                curveTo(36.258f, 37.587f, 37.558f, 40.114f, 38.857f, 42.641f)
                curveTo(38.766f, 42.565f, 38.667f, 42.501f, 38.56f, 42.449f)
                curveTo(30.682f, 38.51f, 22.795f, 34.57f, 14.908f, 30.623f)
                curveTo(15.636f, 29.124f, 16.364f, 27.626f, 17.092f, 26.127f)
                close()
                moveTo(13.597f, 33.32f)
                curveTo(20.054f, 36.551f, 26.507f, 39.776f, 32.957f, 43f)
                horizontalLineTo(21.775f)
                lineTo(11.414f, 37.818f)
                curveTo(12.142f, 36.319f, 12.869f, 34.82f, 13.597f, 33.32f)
                close()
                // The last band is a small triangle against the base, with corners (10.103,
                // 40.518), (15.066, 43) and (8.896, 43).
                moveTo(10.103f, 40.518f)
                lineTo(15.066f, 43f)
                horizontalLineTo(8.896f)
                curveTo(9.298f, 42.172f, 9.701f, 41.345f, 10.103f, 40.518f)
                close()
            }
            .build()
    }
    // Returns a fresh ImageVector. Caching is done only by lazyBounce.
    return buildDream()
}

/**
 * Every read returns the single instance held by lazyBounce rather than building a new vector.
 */
val Icons.IconHostItem.getLightsEffectBounce: ImageVector
    get() = lazyBounce
