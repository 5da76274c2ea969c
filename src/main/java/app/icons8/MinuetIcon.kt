/*
 * Builds a 48 by 48 vector image of two beamed music notes and exposes it through an extension
 * property. The property reads a file-private lazy holder, which runs the builder on the first
 * access and caches the result. Everything is drawn as one filled path: an outer contour covers
 * the heads, stems and beam, and further subpaths cut the openings inside them.
 */
package app.icons8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.LullabyIcons

/**
 * LazyThreadSafetyMode.NONE takes no lock, so the first read must not race across threads. After
 * that read, every read returns the same cached ImageVector.
 */
private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildIcon() }

private fun buildIcon(): ImageVector {
    // Color(Long) reads the number as a packed ARGB value. All four icon files use this same
    // value, so a shared colour change has to be made in each of them.
    val path1Fill = SolidColor(Color(4281678137L))
    // A 48-unit viewport drawn at 48.dp maps one path unit to one dp. At default size, the left
    // note centre (12.5, 37) therefore lands 12.5 dp in from the left and 37 dp down from the top.
    return ImageVector.Builder(
        name = "SoundEffectSoothingMinuet",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // The left head's outer ellipse spans x 5 to 20 and y 31 to 43. Its inner ellipse spans x
        // 8 to 17 and y 34 to 40, which leaves a 3-unit rim. The right head repeats both ellipses
        // shifted by (22, -4). The outer contour winds one way, and the beam slot and both inner
        // heads wind the other way. Under the default non-zero fill they therefore show as
        // openings, and reversing any one of them would fill it in.
        path(
            fill = path1Fill,
            pathBuilder = {
                // @formatter:off
                moveTo(40.455f, 6.0f)
                curveTo(40.358f, 6.003f, 40.262f, 6.016f, 40.168f, 6.037f)
                lineTo(20.502f, 10.506f)
                curveTo(18.461f, 10.970f, 17.0f, 12.803f, 17.0f, 14.895f)
                verticalLineTo(15.500f)
                verticalLineTo(20.500f)
                verticalLineTo(32.291f)
                curveTo(15.714f, 31.506f, 14.193f, 31.0f, 12.5f, 31.0f)
                curveTo(10.539f, 31.0f, 8.736f, 31.583f, 7.357f, 32.617f)
                curveTo(5.979f, 33.651f, 5.0f, 35.217f, 5.0f, 37.0f)
                curveTo(5.0f, 38.783f, 5.979f, 40.349f, 7.357f, 41.383f)
                curveTo(8.736f, 42.417f, 10.539f, 43.0f, 12.5f, 43.0f)
                curveTo(14.461f, 43.0f, 16.264f, 42.417f, 17.643f, 41.383f)
                curveTo(19.021f, 40.349f, 20.0f, 38.783f, 20.0f, 37.0f)
                curveTo(20.0f, 36.947f, 19.963f, 36.906f, 19.961f, 36.854f)
                curveTo(19.988f, 36.738f, 20.001f, 36.619f, 20.0f, 36.500f)
                verticalLineTo(21.697f)
                lineTo(39.0f, 17.379f)
                verticalLineTo(28.291f)
                curveTo(37.714f, 27.506f, 36.193f, 27.0f, 34.5f, 27.0f)
                curveTo(32.539f, 27.0f, 30.736f, 27.583f, 29.357f, 28.617f)
                curveTo(27.979f, 29.651f, 27.0f, 31.217f, 27.0f, 33.0f)
                curveTo(27.0f, 34.783f, 27.979f, 36.349f, 29.357f, 37.383f)
                curveTo(30.736f, 38.417f, 32.539f, 39.0f, 34.5f, 39.0f)
                curveTo(36.461f, 39.0f, 38.264f, 38.417f, 39.643f, 37.383f)
                curveTo(41.021f, 36.349f, 42.0f, 34.783f, 42.0f, 33.0f)
                curveTo(42.0f, 32.947f, 41.963f, 32.906f, 41.961f, 32.854f)
                curveTo(41.988f, 32.738f, 42.001f, 32.619f, 42.0f, 32.500f)
                verticalLineTo(15.500f)
                verticalLineTo(12.500f)
                verticalLineTo(7.500f)
                curveTo(42.0f, 7.299f, 41.960f, 7.100f, 41.882f, 6.915f)
                curveTo(41.804f, 6.731f, 41.689f, 6.563f, 41.545f, 6.423f)
                curveTo(41.401f, 6.283f, 41.230f, 6.174f, 41.043f, 6.101f)
                curveTo(40.856f, 6.028f, 40.656f, 5.994f, 40.455f, 6.0f)
                close()
                moveTo(39.0f, 9.379f)
                verticalLineTo(12.500f)
                verticalLineTo(14.303f)
                lineTo(20.0f, 18.621f)
                verticalLineTo(15.500f)
                verticalLineTo(14.895f)
                curveTo(20.0f, 14.187f, 20.476f, 13.588f, 21.166f, 13.432f)
                curveTo(21.167f, 13.432f, 21.167f, 13.432f, 21.168f, 13.432f)
                lineTo(39.0f, 9.379f)
                close()
                moveTo(34.5f, 30.0f)
                curveTo(35.853f, 30.0f, 37.049f, 30.423f, 37.842f, 31.018f)
                curveTo(38.635f, 31.612f, 39.0f, 32.298f, 39.0f, 33.0f)
                curveTo(39.0f, 33.702f, 38.635f, 34.388f, 37.842f, 34.982f)
                curveTo(37.049f, 35.577f, 35.853f, 36.0f, 34.5f, 36.0f)
                curveTo(33.147f, 36.0f, 31.951f, 35.577f, 31.158f, 34.982f)
                curveTo(30.365f, 34.388f, 30.0f, 33.702f, 30.0f, 33.0f)
                curveTo(30.0f, 32.298f, 30.365f, 31.612f, 31.158f, 31.018f)
                curveTo(31.951f, 30.423f, 33.147f, 30.0f, 34.5f, 30.0f)
                close()
                moveTo(12.5f, 34.0f)
                curveTo(13.853f, 34.0f, 15.049f, 34.423f, 15.842f, 35.018f)
                curveTo(16.635f, 35.612f, 17.0f, 36.298f, 17.0f, 37.0f)
                curveTo(17.0f, 37.702f, 16.635f, 38.388f, 15.842f, 38.982f)
                curveTo(15.049f, 39.577f, 13.853f, 40.0f, 12.5f, 40.0f)
                curveTo(11.147f, 40.0f, 9.951f, 39.577f, 9.158f, 38.982f)
                curveTo(8.365f, 38.388f, 8.0f, 37.702f, 8.0f, 37.0f)
                curveTo(8.0f, 36.298f, 8.365f, 35.612f, 9.158f, 35.018f)
                curveTo(9.951f, 34.423f, 11.147f, 34.0f, 12.5f, 34.0f)
                close()
                // @formatter:on
            }
        )
    }.build()
}

/**
 * The getter goes through lazyIcon.value on every read, so only the first call pays for building
 * the path.
 */
val LullabyIcons.minuetIcon: ImageVector get() = lazyIcon.value
