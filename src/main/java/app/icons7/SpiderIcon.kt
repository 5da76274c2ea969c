/*
 * Builds a 48 by 48 vector image and hands it to callers through an extension property on
 * RhymeIcons. The extension getter reads a lazy holder, the holder calls the private builder once,
 * and the builder returns an immutable ImageVector that later reads share. The single path is made
 * of ten separate closed subpaths: eight short rounded bars placed around the centre and a ring
 * made of two circles. The ring's hollow centre comes from the two circles winding in opposite
 * directions under the default fill rule, not from a second path or an even-odd setting. The only
 * state is the cached image, and the only ordering is that the first read pays for the build.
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
 * Keeps the built ImageVector so the long list of path commands is turned into nodes only once per
 * process. NONE mode adds no synchronization, so the build-once guarantee holds only while the
 * first read is not raced from more than one thread. After that, any number of reads just return
 * the stored value.
 */
private val spiderIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    // Reached only through the lazy initializer above, never directly by callers.
    buildSpiderIcon()
}

/**
 * Adds exactly one path to the builder and calls build() after apply, so the returned image is
 * complete and cannot be changed. A second call would produce a separate, equal instance, which is
 * why only the holder calls it. All geometry is in viewport units, not dp.
 */
private fun buildSpiderIcon(): ImageVector {
    // The same value sets the default dp size and the viewport, so one path unit maps to one dp at
    // default size. For example, the ring's outer edge at x = 13 draws 13 dp from the left, and
    // scaling the icon scales every coordinate together.
    val size = 48f
    // The name string is handed to the builder unchanged and has no effect on the drawn shape.
    return ImageVector.Builder(
        name = "SoundEffectEntertainingItsyBitsySpider",
        defaultWidth = size.dp,
        defaultHeight = size.dp,
        viewportWidth = size,
        viewportHeight = size
    ).apply {
        // Only the fill is painted, because stroke is null and the width is 0. The bars are 3
        // units wide with round ends: two vertical ones at x 22.5 to 25.5, two horizontal ones at
        // y 22.5 to 25.5, and four diagonal ones near the corners. The outer circle, radius 11
        // about (24, 24), runs top, left, bottom, right, while the inner circle, radius 8, runs
        // top, right, bottom, left. Because they wind in opposite directions, the default non-zero
        // rule leaves the inner disc empty and draws a 3 unit ring. Each bar stays clear of the
        // ring, for example the top bar ends near y 10.02 and the ring starts at 13.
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
                moveTo(23.976f, 3.979f)
                curveTo(23.579f, 3.985f, 23.2f, 4.148f, 22.923f, 4.434f)
                curveTo(22.646f, 4.719f, 22.494f, 5.103f, 22.5f, 5.5f)
                verticalLineTo(8.5f)
                curveTo(22.497f, 8.699f, 22.534f, 8.896f, 22.608f, 9.081f)
                curveTo(22.682f, 9.265f, 22.792f, 9.433f, 22.932f, 9.574f)
                curveTo(23.071f, 9.716f, 23.237f, 9.828f, 23.421f, 9.905f)
                curveTo(23.604f, 9.982f, 23.801f, 10.021f, 24.0f, 10.021f)
                curveTo(24.199f, 10.021f, 24.396f, 9.982f, 24.579f, 9.905f)
                curveTo(24.762f, 9.828f, 24.929f, 9.716f, 25.068f, 9.574f)
                curveTo(25.208f, 9.433f, 25.318f, 9.265f, 25.392f, 9.081f)
                curveTo(25.466f, 8.896f, 25.503f, 8.699f, 25.5f, 8.5f)
                verticalLineTo(5.5f)
                curveTo(25.503f, 5.299f, 25.465f, 5.1f, 25.39f, 4.914f)
                curveTo(25.314f, 4.728f, 25.202f, 4.559f, 25.06f, 4.417f)
                curveTo(24.918f, 4.275f, 24.749f, 4.163f, 24.563f, 4.088f)
                curveTo(24.377f, 4.013f, 24.177f, 3.975f, 23.976f, 3.979f)
                close()
                moveTo(10.902f, 9.404f)
                curveTo(10.604f, 9.404f, 10.312f, 9.493f, 10.064f, 9.66f)
                curveTo(9.817f, 9.827f, 9.625f, 10.064f, 9.512f, 10.341f)
                curveTo(9.4f, 10.617f, 9.373f, 10.921f, 9.435f, 11.213f)
                curveTo(9.496f, 11.505f, 9.643f, 11.773f, 9.857f, 11.981f)
                lineTo(11.978f, 14.102f)
                curveTo(12.26f, 14.383f, 12.642f, 14.541f, 13.04f, 14.541f)
                curveTo(13.438f, 14.541f, 13.82f, 14.383f, 14.101f, 14.102f)
                curveTo(14.383f, 13.82f, 14.541f, 13.438f, 14.541f, 13.04f)
                curveTo(14.541f, 12.642f, 14.383f, 12.26f, 14.101f, 11.979f)
                lineTo(11.98f, 9.857f)
                curveTo(11.84f, 9.714f, 11.672f, 9.599f, 11.487f, 9.521f)
                curveTo(11.302f, 9.444f, 11.103f, 9.404f, 10.902f, 9.404f)
                close()
                moveTo(37.051f, 9.404f)
                curveTo(36.661f, 9.416f, 36.291f, 9.578f, 36.019f, 9.857f)
                lineTo(33.898f, 11.979f)
                curveTo(33.617f, 12.26f, 33.459f, 12.642f, 33.459f, 13.04f)
                curveTo(33.459f, 13.438f, 33.617f, 13.82f, 33.898f, 14.102f)
                curveTo(34.18f, 14.383f, 34.562f, 14.541f, 34.96f, 14.541f)
                curveTo(35.358f, 14.541f, 35.74f, 14.383f, 36.021f, 14.102f)
                lineTo(38.143f, 11.981f)
                curveTo(38.36f, 11.77f, 38.508f, 11.498f, 38.568f, 11.201f)
                curveTo(38.628f, 10.905f, 38.597f, 10.597f, 38.479f, 10.318f)
                curveTo(38.361f, 10.04f, 38.161f, 9.803f, 37.907f, 9.64f)
                curveTo(37.652f, 9.477f, 37.353f, 9.395f, 37.051f, 9.404f)
                close()
                moveTo(24.0f, 13.0f)
                curveTo(17.942f, 13.0f, 13.0f, 17.943f, 13.0f, 24.0f)
                curveTo(13.0f, 30.057f, 17.942f, 35.0f, 24.0f, 35.0f)
                curveTo(30.057f, 35.0f, 35.0f, 30.057f, 35.0f, 24.0f)
                curveTo(35.0f, 17.943f, 30.057f, 13.0f, 24.0f, 13.0f)
                close()
                moveTo(24.0f, 16.0f)
                curveTo(28.436f, 16.0f, 32.0f, 19.564f, 32.0f, 24.0f)
                curveTo(32.0f, 28.436f, 28.436f, 32.0f, 24.0f, 32.0f)
                curveTo(19.564f, 32.0f, 16.0f, 28.436f, 16.0f, 24.0f)
                curveTo(16.0f, 19.564f, 19.564f, 16.0f, 24.0f, 16.0f)
                close()
                moveTo(5.5f, 22.5f)
                curveTo(5.301f, 22.497f, 5.104f, 22.534f, 4.919f, 22.608f)
                curveTo(4.735f, 22.682f, 4.567f, 22.792f, 4.425f, 22.932f)
                curveTo(4.284f, 23.071f, 4.171f, 23.238f, 4.095f, 23.421f)
                curveTo(4.018f, 23.604f, 3.979f, 23.801f, 3.979f, 24.0f)
                curveTo(3.979f, 24.199f, 4.018f, 24.396f, 4.095f, 24.579f)
                curveTo(4.171f, 24.762f, 4.284f, 24.929f, 4.425f, 25.068f)
                curveTo(4.567f, 25.208f, 4.735f, 25.318f, 4.919f, 25.392f)
                curveTo(5.104f, 25.466f, 5.301f, 25.503f, 5.5f, 25.5f)
                horizontalLineTo(8.5f)
                curveTo(8.699f, 25.503f, 8.896f, 25.466f, 9.08f, 25.392f)
                curveTo(9.265f, 25.318f, 9.433f, 25.208f, 9.574f, 25.068f)
                curveTo(9.716f, 24.929f, 9.828f, 24.762f, 9.905f, 24.579f)
                curveTo(9.982f, 24.396f, 10.021f, 24.199f, 10.021f, 24.0f)
                curveTo(10.021f, 23.801f, 9.982f, 23.604f, 9.905f, 23.421f)
                curveTo(9.828f, 23.238f, 9.716f, 23.071f, 9.574f, 22.932f)
                curveTo(9.433f, 22.792f, 9.265f, 22.682f, 9.08f, 22.608f)
                curveTo(8.896f, 22.534f, 8.699f, 22.497f, 8.5f, 22.5f)
                horizontalLineTo(5.5f)
                close()
                moveTo(39.5f, 22.5f)
                curveTo(39.301f, 22.497f, 39.104f, 22.534f, 38.919f, 22.608f)
                curveTo(38.735f, 22.682f, 38.567f, 22.792f, 38.425f, 22.932f)
                curveTo(38.284f, 23.071f, 38.172f, 23.238f, 38.095f, 23.421f)
                curveTo(38.018f, 23.604f, 37.979f, 23.801f, 37.979f, 24.0f)
                curveTo(37.979f, 24.199f, 38.018f, 24.396f, 38.095f, 24.579f)
                curveTo(38.172f, 24.762f, 38.284f, 24.929f, 38.425f, 25.068f)
                curveTo(38.567f, 25.208f, 38.735f, 25.318f, 38.919f, 25.392f)
                curveTo(39.104f, 25.466f, 39.301f, 25.503f, 39.5f, 25.5f)
                horizontalLineTo(42.5f)
                curveTo(42.699f, 25.503f, 42.896f, 25.466f, 43.08f, 25.392f)
                curveTo(43.265f, 25.318f, 43.433f, 25.208f, 43.574f, 25.068f)
                curveTo(43.716f, 24.929f, 43.828f, 24.762f, 43.905f, 24.579f)
                curveTo(43.982f, 24.396f, 44.021f, 24.199f, 44.021f, 24.0f)
                curveTo(44.021f, 23.801f, 43.982f, 23.604f, 43.905f, 23.421f)
                curveTo(43.828f, 23.238f, 43.716f, 23.071f, 43.574f, 22.932f)
                curveTo(43.433f, 22.792f, 43.265f, 22.682f, 43.08f, 22.608f)
                curveTo(42.896f, 22.534f, 42.699f, 22.497f, 42.5f, 22.5f)
                horizontalLineTo(39.5f)
                close()
                moveTo(13.01f, 33.445f)
                curveTo(12.62f, 33.457f, 12.25f, 33.619f, 11.978f, 33.898f)
                lineTo(9.857f, 36.02f)
                curveTo(9.718f, 36.159f, 9.607f, 36.324f, 9.532f, 36.507f)
                curveTo(9.456f, 36.689f, 9.417f, 36.884f, 9.417f, 37.081f)
                curveTo(9.417f, 37.278f, 9.456f, 37.473f, 9.532f, 37.656f)
                curveTo(9.607f, 37.838f, 9.718f, 38.003f, 9.857f, 38.143f)
                curveTo(9.997f, 38.282f, 10.162f, 38.393f, 10.344f, 38.468f)
                curveTo(10.526f, 38.544f, 10.722f, 38.583f, 10.919f, 38.583f)
                curveTo(11.116f, 38.583f, 11.311f, 38.544f, 11.493f, 38.468f)
                curveTo(11.675f, 38.393f, 11.841f, 38.282f, 11.98f, 38.143f)
                lineTo(14.101f, 36.021f)
                curveTo(14.319f, 35.811f, 14.467f, 35.539f, 14.527f, 35.243f)
                curveTo(14.587f, 34.946f, 14.556f, 34.638f, 14.438f, 34.359f)
                curveTo(14.32f, 34.081f, 14.12f, 33.844f, 13.866f, 33.681f)
                curveTo(13.611f, 33.518f, 13.312f, 33.436f, 13.01f, 33.445f)
                close()
                moveTo(34.943f, 33.445f)
                curveTo(34.645f, 33.445f, 34.353f, 33.535f, 34.105f, 33.701f)
                curveTo(33.858f, 33.868f, 33.666f, 34.105f, 33.554f, 34.382f)
                curveTo(33.441f, 34.658f, 33.414f, 34.962f, 33.476f, 35.254f)
                curveTo(33.537f, 35.546f, 33.684f, 35.813f, 33.898f, 36.021f)
                lineTo(36.019f, 38.143f)
                curveTo(36.159f, 38.282f, 36.324f, 38.393f, 36.506f, 38.468f)
                curveTo(36.689f, 38.543f, 36.884f, 38.582f, 37.081f, 38.582f)
                curveTo(37.278f, 38.582f, 37.473f, 38.543f, 37.655f, 38.468f)
                curveTo(37.838f, 38.393f, 38.003f, 38.282f, 38.143f, 38.143f)
                curveTo(38.282f, 38.003f, 38.392f, 37.838f, 38.468f, 37.655f)
                curveTo(38.543f, 37.473f, 38.582f, 37.278f, 38.582f, 37.081f)
                curveTo(38.582f, 36.884f, 38.543f, 36.689f, 38.468f, 36.507f)
                curveTo(38.392f, 36.324f, 38.282f, 36.159f, 38.143f, 36.02f)
                lineTo(36.021f, 33.898f)
                curveTo(35.881f, 33.755f, 35.714f, 33.64f, 35.528f, 33.563f)
                curveTo(35.343f, 33.485f, 35.144f, 33.445f, 34.943f, 33.445f)
                close()
                moveTo(23.976f, 37.979f)
                curveTo(23.579f, 37.985f, 23.2f, 38.148f, 22.923f, 38.434f)
                curveTo(22.646f, 38.719f, 22.494f, 39.103f, 22.5f, 39.5f)
                verticalLineTo(42.5f)
                curveTo(22.497f, 42.699f, 22.534f, 42.896f, 22.608f, 43.081f)
                curveTo(22.682f, 43.265f, 22.792f, 43.433f, 22.932f, 43.575f)
                curveTo(23.071f, 43.716f, 23.237f, 43.828f, 23.421f, 43.905f)
                curveTo(23.604f, 43.982f, 23.801f, 44.021f, 24.0f, 44.021f)
                curveTo(24.199f, 44.021f, 24.396f, 43.982f, 24.579f, 43.905f)
                curveTo(24.762f, 43.828f, 24.929f, 43.716f, 25.068f, 43.575f)
                curveTo(25.208f, 43.433f, 25.318f, 43.265f, 25.392f, 43.081f)
                curveTo(25.466f, 42.896f, 25.503f, 42.699f, 25.5f, 42.5f)
                verticalLineTo(39.5f)
                curveTo(25.503f, 39.299f, 25.465f, 39.1f, 25.39f, 38.914f)
                curveTo(25.314f, 38.728f, 25.202f, 38.559f, 25.06f, 38.417f)
                curveTo(24.918f, 38.275f, 24.749f, 38.163f, 24.563f, 38.088f)
                curveTo(24.377f, 38.013f, 24.177f, 37.975f, 23.976f, 37.979f)
                close()
            }
        )
    }.build()
}

/**
 * Each read returns the one cached instance, and the first read runs the builder. The getter
 * ignores its receiver, so every RhymeIcons value yields the same image.
 */
val RhymeIcons.getSpiderIcon: ImageVector
    get() = spiderIcon.value
