/*
 * Builds a 48 dp vector icon of two beamed notes and exposes it as an extension property on
 * AmbientIcons. The icon is built on first read of the property and cached in a file-level lazy
 * value, so later reads return the same ImageVector. The drawing is a single filled path with one
 * outer outline and three inner contours.
 */
package app.icons6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.AmbientIcons

/**
 * LazyThreadSafetyMode.NONE does no locking, so the first reads must not race across threads or
 * the builder may run more than once.
 */
private val lazyIcon = lazy(LazyThreadSafetyMode.NONE) { buildSoundDrumsIcon() }

/**
 * Every read returns lazyIcon.value, so all callers share one ImageVector instance.
 */
val AmbientIcons.soundDrumsIcon: ImageVector
    get() = lazyIcon.value

private fun buildSoundDrumsIcon(): ImageVector {
    // The default size of 48 dp matches the 48-unit viewport, so one path unit draws as 1 dp; at
    // 24 dp each unit would be 0.5 dp.
    val size = 48.dp

    return ImageVector.Builder(
        name = "SoundEffectAmbientSoftDrums",
        defaultWidth = size,
        defaultHeight = size,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // The colour has alpha 0xFF and is fully opaque. The path builder's default fill rule is
        // NonZero, so the inner contours only show as holes if they wind opposite to the outer
        // one.
        path(fill = SolidColor(Color(0xFF353939))) {
            // The outer outline runs along the top of the beam, down the left stem (x 17–20), and
            // round the left head, centred at (12.5, 37) with radii 7.5 by 6. It then comes back
            // up to the beam's lower edge, down the right stem (x 39–42), round the right head at
            // (34.5, 33), and up to the start point.
            moveTo(40.455f, 6f)
            curveTo(40.358f, 6.003f, 40.262f, 6.016f, 40.168f, 6.037f)
            lineTo(20.502f, 10.506f)
            curveTo(18.461f, 10.97f, 17f, 12.803f, 17f, 14.895f)
            verticalLineTo(15.5f)
            verticalLineTo(20.5f)
            verticalLineTo(32.291f)
            curveTo(15.714f, 31.506f, 14.193f, 31f, 12.5f, 31f)
            curveTo(10.539f, 31f, 8.736f, 31.583f, 7.357f, 32.617f)
            curveTo(5.979f, 33.651f, 5f, 35.217f, 5f, 37f)
            curveTo(5f, 38.783f, 5.979f, 40.349f, 7.357f, 41.383f)
            curveTo(8.736f, 42.417f, 10.539f, 43f, 12.5f, 43f)
            curveTo(14.461f, 43f, 16.264f, 42.417f, 17.643f, 41.383f)
            curveTo(19.021f, 40.349f, 20f, 38.783f, 20f, 37f)
            // These two short curves join the bottom of the head to the stem's straight edge at y
            // 36.5.
            curveTo(20f, 36.947f, 19.963f, 36.906f, 19.961f, 36.854f)
            curveTo(19.988f, 36.738f, 20.001f, 36.619f, 20f, 36.5f)
            verticalLineTo(21.697f)
            lineTo(39f, 17.379f)
            verticalLineTo(28.291f)
            curveTo(37.714f, 27.506f, 36.193f, 27f, 34.5f, 27f)
            curveTo(32.539f, 27f, 30.736f, 27.583f, 29.357f, 28.617f)
            curveTo(27.979f, 29.651f, 27f, 31.217f, 27f, 33f)
            curveTo(27f, 34.783f, 27.979f, 36.349f, 29.357f, 37.383f)
            curveTo(30.736f, 38.417f, 32.539f, 39f, 34.5f, 39f)
            curveTo(36.461f, 39f, 38.264f, 38.417f, 39.643f, 37.383f)
            curveTo(41.021f, 36.349f, 42f, 34.783f, 42f, 33f)
            curveTo(42f, 32.947f, 41.963f, 32.906f, 41.961f, 32.854f)
            curveTo(41.988f, 32.738f, 42.001f, 32.619f, 42f, 32.5f)
            verticalLineTo(15.5f)
            verticalLineTo(12.5f)
            verticalLineTo(7.5f)
            curveTo(42f, 7.299f, 41.96f, 7.1f, 41.882f, 6.915f)
            curveTo(41.804f, 6.731f, 41.689f, 6.563f, 41.545f, 6.423f)
            curveTo(41.401f, 6.283f, 41.23f, 6.174f, 41.043f, 6.101f)
            curveTo(40.856f, 6.028f, 40.656f, 5.994f, 40.455f, 6f)
            close()

            // The inner beam contour spans x 20–39, from y 9.379 to 18.621. This leaves a band
            // about 3 units thick above and below it.
            moveTo(39f, 9.379f)
            verticalLineTo(12.5f)
            verticalLineTo(14.303f)
            lineTo(20f, 18.621f)
            verticalLineTo(15.5f)
            verticalLineTo(14.895f)
            curveTo(20f, 14.187f, 20.476f, 13.588f, 21.166f, 13.432f)
            curveTo(21.167f, 13.432f, 21.167f, 13.432f, 21.168f, 13.432f)
            lineTo(39f, 9.379f)
            close()

            // The inner ellipse of the right head has radii 4.5 by 3 against the outer 7.5 by 6,
            // leaving a ring 3 units wide at every side.
            moveTo(34.5f, 30f)
            curveTo(35.853f, 30f, 37.049f, 30.423f, 37.842f, 31.018f)
            curveTo(38.635f, 31.612f, 39f, 32.298f, 39f, 33f)
            curveTo(39f, 33.702f, 38.635f, 34.388f, 37.842f, 34.982f)
            curveTo(37.049f, 35.577f, 35.853f, 36f, 34.5f, 36f)
            curveTo(33.147f, 36f, 31.951f, 35.577f, 31.158f, 34.982f)
            curveTo(30.365f, 34.388f, 30f, 33.702f, 30f, 33f)
            curveTo(30f, 32.298f, 30.365f, 31.612f, 31.158f, 31.018f)
            curveTo(31.951f, 30.423f, 33.147f, 30f, 34.5f, 30f)
            close()

            // The left head repeats the same ellipse, centred at (12.5, 37).
            moveTo(12.5f, 34f)
            curveTo(13.853f, 34f, 15.049f, 34.423f, 15.842f, 35.018f)
            curveTo(16.635f, 35.612f, 17f, 36.298f, 17f, 37f)
            curveTo(17f, 37.702f, 16.635f, 38.388f, 15.842f, 38.982f)
            curveTo(15.049f, 39.577f, 13.853f, 40f, 12.5f, 40f)
            curveTo(11.147f, 40f, 9.951f, 39.577f, 9.158f, 38.982f)
            curveTo(8.365f, 38.388f, 8f, 37.702f, 8f, 37f)
            curveTo(8f, 36.298f, 8.365f, 35.612f, 9.158f, 35.018f)
            curveTo(9.951f, 34.423f, 11.147f, 34f, 12.5f, 34f)
            close()
        }
    }.build()
}
