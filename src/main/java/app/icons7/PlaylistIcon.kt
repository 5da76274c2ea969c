/*
 * Builds a 48 by 48 vector image from one filled contour and exposes it on RhymeIcons through an
 * extension property backed by a lazy holder, so the path is built on first read and shared
 * afterwards.
 */
package app.icons7

import app.icons4.RhymeIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * NONE mode takes no lock, so the single build holds only while the first read is not raced across
 * threads.
 */
private val playlistIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    buildPlaylistIcon()
}

private fun buildPlaylistIcon(): ImageVector {
    val size = 48f
    return ImageVector.Builder(
        name = "SoundEffectEntertainingEntertainingPlaylist",
        defaultWidth = size.dp,
        defaultHeight = size.dp,
        viewportWidth = size,
        viewportHeight = size
    ).apply {
        // The contour is a rounded triangle. Its straight left edge sits at x = 12 from y ≈ 11.6
        // to 36.4, and two slanted edges meet in a rounded tip near x ≈ 40, y = 24.
        path(
            fill = SolidColor(Color(0xFF353939)),
            stroke = null,
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = DefaultFillType,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            pathBuilder = {
                moveTo(15.349f, 8.003f)
                curveTo(13.603f, 8.076f, 12.0f, 9.58f, 12.0f, 11.607f)
                verticalLineTo(36.394f)
                curveTo(12.0f, 39.096f, 14.851f, 40.869f, 17.09f, 39.559f)
                lineTo(38.273f, 27.166f)
                curveTo(40.576f, 25.818f, 40.576f, 22.182f, 38.273f, 20.835f)
                lineTo(17.09f, 8.441f)
                curveTo(16.53f, 8.114f, 15.931f, 7.978f, 15.349f, 8.003f)
                close()
            }
        )
    }.build()
}

/**
 * Every read returns the one cached instance.
 */
val RhymeIcons.getPlaylistIcon: ImageVector
    get() = playlistIcon.value
