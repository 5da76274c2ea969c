/*
 * Builds a 48 by 48 vector image from one filled path and exposes it through an extension property
 * on Icons.SceneIcons, built lazily on first read. The outer contour is a tall triangle whose apex
 * is a round knob spanning x 19 to 28 from y 3. The triangle's base lies along y 46. Six inner
 * subpaths run the opposite way round, so under the default non-zero fill rule they cut holes. One
 * hole goes through the knob, and five go through the triangle body. The filled strips left
 * between consecutive body holes read as slanted stripes.
 */
package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * The builder runs only on the first read of value, and later reads reuse the result; NONE mode
 * adds no locking.
 */
private val partyHatIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildPartyHatIcon() }

/**
 * Viewport equals default size, so one path unit is one dp at 48dp.
 */
private fun buildPartyHatIcon(): ImageVector = ImageVector.Builder(
    name = "SceneIconPartyHat",
    defaultWidth = 48.dp,
    defaultHeight = 48.dp,
    viewportWidth = 48f,
    viewportHeight = 48f,
).apply {
    // A single solid fill is applied to all subpaths, so the holes come only from their winding.
    path(fill = SolidColor(Color(0xFF353939))) {
        moveTo(23.5f, 3.0f)
        curveTo(22.125f, 3.0f, 20.904f, 3.57f, 20.129f, 4.441f)
        curveTo(19.354f, 5.313f, 19.0f, 6.417f, 19.0f, 7.5f)
        curveTo(19.0f, 8.583f, 19.354f, 9.687f, 20.129f, 10.559f)
        curveTo(20.363f, 10.822f, 20.704f, 10.991f, 21.012f, 11.191f)
        // The left edge descends in almost straight curves with small kinks near y 16.5, 23.6,
        // 30.9 and 38, where the stripes between the holes meet the outline.
        curveTo(20.229f, 12.803f, 19.447f, 14.414f, 18.664f, 16.025f)
        curveTo(18.564f, 16.164f, 18.489f, 16.319f, 18.441f, 16.482f)
        curveTo(17.343f, 18.744f, 16.245f, 21.006f, 15.146f, 23.268f)
        curveTo(15.069f, 23.382f, 15.008f, 23.507f, 14.965f, 23.639f)
        curveTo(13.868f, 25.896f, 12.772f, 28.154f, 11.676f, 30.412f)
        curveTo(11.575f, 30.552f, 11.499f, 30.709f, 11.451f, 30.875f)
        curveTo(10.354f, 33.134f, 9.255f, 35.393f, 8.158f, 37.652f)
        curveTo(8.078f, 37.771f, 8.016f, 37.899f, 7.973f, 38.035f)
        curveTo(7.291f, 39.439f, 6.609f, 40.843f, 5.928f, 42.246f)
        // The bottom left corner rounds into the base, which runs along y 46 from x 8.277 to
        // 39.676; the short curve near x 21.3 to 21.6 barely leaves that line.
        curveTo(5.111f, 43.926f, 6.409f, 46.0f, 8.277f, 46.0f)
        horizontalLineTo(21.277f)
        curveTo(21.383f, 46.011f, 21.49f, 46.011f, 21.596f, 46.0f)
        horizontalLineTo(39.676f)
        // The bottom right corner rounds up into the right edge, which climbs back to the knob
        // with matching kinks near y 33, 21 and 11.
        curveTo(41.566f, 46.0f, 42.862f, 43.875f, 42.0f, 42.193f)
        verticalLineTo(42.191f)
        curveTo(40.5f, 39.276f, 39.001f, 36.361f, 37.502f, 33.445f)
        curveTo(37.458f, 33.325f, 37.399f, 33.211f, 37.326f, 33.105f)
        curveTo(35.322f, 29.209f, 33.318f, 25.313f, 31.314f, 21.416f)
        curveTo(31.269f, 21.286f, 31.206f, 21.163f, 31.127f, 21.051f)
        curveTo(29.431f, 17.752f, 27.733f, 14.455f, 26.037f, 11.156f)
        // The right side of the knob curves from (26.9, 10.6) round to the top at (23.5, 3),
        // closing the outer contour.
        curveTo(26.324f, 10.963f, 26.65f, 10.807f, 26.871f, 10.559f)
        curveTo(27.646f, 9.687f, 28.0f, 8.583f, 28.0f, 7.5f)
        curveTo(28.0f, 6.417f, 27.646f, 5.313f, 26.871f, 4.441f)
        curveTo(26.096f, 3.57f, 24.875f, 3.0f, 23.5f, 3.0f)
        close()
        // The knob hole is centred at (23.5, 7.5) and spans x 22 to 25, leaving a 3-unit ring
        // inside the knob's x 19 to 28.
        moveTo(23.5f, 6.0f)
        curveTo(24.125f, 6.0f, 24.404f, 6.18f, 24.629f, 6.434f)
        curveTo(24.854f, 6.687f, 25.0f, 7.083f, 25.0f, 7.5f)
        curveTo(25.0f, 7.917f, 24.854f, 8.313f, 24.629f, 8.566f)
        curveTo(24.404f, 8.82f, 24.125f, 9.0f, 23.5f, 9.0f)
        curveTo(22.875f, 9.0f, 22.596f, 8.82f, 22.371f, 8.566f)
        curveTo(22.146f, 8.313f, 22.0f, 7.917f, 22.0f, 7.5f)
        curveTo(22.0f, 7.083f, 22.146f, 6.687f, 22.371f, 6.434f)
        curveTo(22.596f, 6.18f, 22.875f, 6.0f, 23.5f, 6.0f)
        close()
        // The first body hole is a small triangle under the knob, with its apex at (23.539,
        // 12.856) and its base from (21.898, 16.232) to (26.443, 18.506).
        moveTo(23.539f, 12.856f)
        curveTo(24.507f, 14.739f, 25.475f, 16.623f, 26.443f, 18.506f)
        curveTo(24.929f, 17.748f, 23.414f, 16.989f, 21.898f, 16.232f)
        curveTo(22.445f, 15.107f, 22.992f, 13.981f, 23.539f, 12.856f)
        close()
        // The following body holes are four-sided bands sloping down to the right; their left and
        // right sides are parallel to the outer edges, with slopes dx/dy of about -0.486 and
        // 0.514.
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
        // This hole and the last one stop at y 43, three units above the outer base, which leaves
        // a solid strip along the bottom.
        moveTo(13.597f, 33.32f)
        curveTo(20.054f, 36.551f, 26.507f, 39.776f, 32.957f, 43.0f)
        horizontalLineTo(21.775f)
        lineTo(11.414f, 37.818f)
        curveTo(12.142f, 36.319f, 12.869f, 34.82f, 13.597f, 33.32f)
        close()
        moveTo(10.103f, 40.518f)
        lineTo(15.066f, 43.0f)
        horizontalLineTo(8.896f)
        curveTo(9.298f, 42.172f, 9.701f, 41.345f, 10.103f, 40.518f)
        close()
    }
}.build()

/**
 * Reads go through the lazy holder, so all callers share one built instance.
 */
public val Icons.SceneIcons.SceneIconPartyHat: ImageVector
    get() = partyHatIcon.value
