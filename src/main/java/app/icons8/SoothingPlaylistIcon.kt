/*
 * Builds a 48 by 48 rounded play-triangle vector and serves it through an extension property
 * backed by a file-private lazy cache, the same pattern as the other icon files.
 */
package app.icons8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.LullabyIcons

private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildIcon() }

private fun buildIcon(): ImageVector {
    val path1Fill = SolidColor(Color(4281678137L))
    return ImageVector.Builder(
        name = "SoundEffectSoothingSoothingPlaylist",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // One contour with a solid fill. The left edge at x 12 runs from y 11.607 to 36.394, and
        // its midpoint, 24.0005, sits on the viewport's centre line. The tip is rounded between
        // (38.273, 20.835) and (38.273, 27.166).
        path(
            fill = path1Fill,
            pathBuilder = {
                // @formatter:off
                moveTo(15.349f, 8.003f)
                curveTo(13.603f, 8.076f, 12.0f, 9.580f, 12.0f, 11.607f)
                verticalLineTo(36.394f)
                curveTo(12.0f, 39.096f, 14.851f, 40.869f, 17.090f, 39.559f)
                lineTo(38.273f, 27.166f)
                curveTo(40.576f, 25.818f, 40.576f, 22.182f, 38.273f, 20.835f)
                lineTo(17.090f, 8.441f)
                curveTo(16.530f, 8.114f, 15.931f, 7.978f, 15.349f, 8.003f)
                close()
                // @formatter:on
            }
        )
    }.build()
}

val LullabyIcons.soothingPlaylistIcon: ImageVector get() = lazyIcon.value
