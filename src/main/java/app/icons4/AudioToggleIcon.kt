/*
 * Builds one 32 by 32 vector image from five closed subpaths under a single solid fill: an
 * outlined body spanning x from 1.333 to 18, and three nested arcs to its right. The image is
 * built lazily on first read and then reused, and its fill is fixed in the path data. The body's
 * hollow centre comes from fill winding, not from a stroke, so the direction in which each contour
 * is traced matters.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each read returns the same cached instance from the file-private icon below, so the geometry is
 * never rebuilt per call.
 */
val Icons.AudioToggle: ImageVector
    get() = icon

/**
 * Kotlin's lazy runs the builder once, on first access, and by default synchronizes that first run
 * across threads. Because it is private to this file, the name icon does not clash with the same
 * name in the other icon files of this package.
 */
private val icon: ImageVector by lazy {
    // Viewport and default size are both 32, so one path unit maps to one dp at the default size.
    // Drawn at 24 dp, every coordinate scales by 0.75.
    ImageVector.Builder(name = "AudioToggle", defaultWidth = 32.dp, defaultHeight = 32.dp, viewportWidth = 32f, viewportHeight = 32f).apply {
        // No stroke is drawn, so the shape comes only from the fill. No fill type is passed, so
        // the builder's default non-zero rule decides which overlapping regions get filled.
        path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0f,
        strokeLineMiter = 4f) {
            // Outer body contour. It runs from the top, down the left side, along the bottom and
            // back up the right edge at x = 18, which is counterclockwise on screen.
            moveTo(16.144f, 4.068f)
            curveTo(16.056f, 4.068f, 15.968f, 4.074f, 15.88f, 4.086f)
            curveTo(15.528f, 4.134f, 15.18f, 4.279f, 14.893f, 4.534f)
            curveTo(14.893f, 4.534f, 14.893f, 4.535f, 14.893f, 4.535f)
            lineTo(8.744f, 10.0f)
            horizontalLineTo(4.333f)
            curveTo(2.688f, 10.0f, 1.333f, 11.355f, 1.333f, 13.0f)
            verticalLineTo(19.0f)
            curveTo(1.333f, 20.645f, 2.688f, 22.0f, 4.333f, 22.0f)
            horizontalLineTo(8.744f)
            lineTo(14.893f, 27.465f)
            curveTo(15.467f, 27.975f, 16.281f, 28.05f, 16.897f, 27.774f)
            curveTo(17.513f, 27.497f, 18.0f, 26.838f, 18.0f, 26.07f)
            verticalLineTo(5.93f)
            curveTo(18.0f, 5.162f, 17.514f, 4.503f, 16.898f, 4.227f)
            curveTo(16.667f, 4.123f, 16.408f, 4.068f, 16.144f, 4.068f)
            close()
            // Outermost arc, a closed band whose rounded ends sit near y 5.3 and 26.7 and whose
            // bulge reaches about x 31.6. It lies wholly right of x = 18, so it never overlaps the
            // body.
            moveTo(26.812f, 5.322f)
            curveTo(26.639f, 5.329f, 26.47f, 5.381f, 26.323f, 5.473f)
            curveTo(26.176f, 5.564f, 26.055f, 5.693f, 25.973f, 5.846f)
            curveTo(25.89f, 5.998f, 25.849f, 6.17f, 25.853f, 6.343f)
            curveTo(25.857f, 6.516f, 25.905f, 6.686f, 25.994f, 6.835f)
            curveTo(29.583f, 13.025f, 29.596f, 18.976f, 25.996f, 25.164f)
            curveTo(25.924f, 25.278f, 25.876f, 25.405f, 25.855f, 25.537f)
            curveTo(25.833f, 25.67f, 25.839f, 25.805f, 25.871f, 25.936f)
            curveTo(25.903f, 26.066f, 25.961f, 26.189f, 26.042f, 26.296f)
            curveTo(26.122f, 26.404f, 26.223f, 26.494f, 26.339f, 26.561f)
            curveTo(26.455f, 26.629f, 26.584f, 26.672f, 26.717f, 26.689f)
            curveTo(26.85f, 26.706f, 26.986f, 26.696f, 27.115f, 26.659f)
            curveTo(27.244f, 26.623f, 27.364f, 26.56f, 27.469f, 26.476f)
            curveTo(27.574f, 26.392f, 27.66f, 26.288f, 27.724f, 26.169f)
            curveTo(31.617f, 19.478f, 31.603f, 12.522f, 27.725f, 5.832f)
            curveTo(27.635f, 5.671f, 27.502f, 5.538f, 27.341f, 5.448f)
            curveTo(27.18f, 5.358f, 26.997f, 5.314f, 26.812f, 5.322f)
            close()
            // Inner body contour, two units inside the outer one (x 16 against 18, and 3.333
            // against 1.333). It runs clockwise, opposite to the outer contour, so under non-zero
            // filling the windings inside it cancel to zero and the body renders as a hollow
            // outline. Reversing either contour's direction would fill the body solid.
            moveTo(16.0f, 6.227f)
            verticalLineTo(25.774f)
            lineTo(9.789f, 20.253f)
            curveTo(9.606f, 20.09f, 9.369f, 20.0f, 9.125f, 20.0f)
            horizontalLineTo(4.333f)
            curveTo(3.769f, 20.0f, 3.333f, 19.565f, 3.333f, 19.0f)
            verticalLineTo(13.0f)
            curveTo(3.333f, 12.436f, 3.769f, 12.0f, 4.333f, 12.0f)
            horizontalLineTo(9.125f)
            curveTo(9.369f, 12.0f, 9.606f, 11.91f, 9.789f, 11.748f)
            lineTo(16.0f, 6.227f)
            close()
            // Middle arc, spanning x from about 22.8 to 27.3.
            moveTo(23.837f, 7.987f)
            curveTo(23.663f, 7.986f, 23.493f, 8.031f, 23.342f, 8.116f)
            curveTo(23.191f, 8.201f, 23.064f, 8.324f, 22.975f, 8.473f)
            curveTo(22.886f, 8.622f, 22.837f, 8.791f, 22.833f, 8.965f)
            curveTo(22.829f, 9.138f, 22.87f, 9.31f, 22.953f, 9.462f)
            curveTo(25.259f, 13.879f, 25.259f, 18.121f, 22.953f, 22.538f)
            curveTo(22.89f, 22.655f, 22.85f, 22.783f, 22.837f, 22.915f)
            curveTo(22.824f, 23.047f, 22.837f, 23.18f, 22.876f, 23.307f)
            curveTo(22.914f, 23.434f, 22.978f, 23.552f, 23.063f, 23.654f)
            curveTo(23.148f, 23.756f, 23.252f, 23.84f, 23.37f, 23.901f)
            curveTo(23.487f, 23.963f, 23.616f, 24.0f, 23.748f, 24.011f)
            curveTo(23.881f, 24.022f, 24.014f, 24.007f, 24.14f, 23.966f)
            curveTo(24.266f, 23.925f, 24.383f, 23.86f, 24.484f, 23.773f)
            curveTo(24.584f, 23.687f, 24.667f, 23.581f, 24.726f, 23.462f)
            curveTo(27.287f, 18.559f, 27.287f, 13.441f, 24.726f, 8.538f)
            curveTo(24.643f, 8.373f, 24.516f, 8.234f, 24.359f, 8.137f)
            curveTo(24.202f, 8.04f, 24.021f, 7.988f, 23.837f, 7.987f)
            close()
            // Innermost arc, spanning x from about 19.8 to 22.96, the closest one to the body.
            moveTo(20.781f, 11.331f)
            curveTo(20.616f, 11.338f, 20.455f, 11.386f, 20.313f, 11.47f)
            curveTo(20.171f, 11.554f, 20.052f, 11.672f, 19.967f, 11.814f)
            curveTo(19.882f, 11.955f, 19.833f, 12.116f, 19.825f, 12.281f)
            curveTo(19.816f, 12.446f, 19.849f, 12.61f, 19.92f, 12.759f)
            curveTo(20.931f, 14.972f, 20.93f, 17.04f, 19.915f, 19.253f)
            curveTo(19.859f, 19.372f, 19.828f, 19.501f, 19.822f, 19.633f)
            curveTo(19.817f, 19.765f, 19.837f, 19.896f, 19.883f, 20.02f)
            curveTo(19.928f, 20.144f, 19.998f, 20.257f, 20.087f, 20.354f)
            curveTo(20.177f, 20.451f, 20.285f, 20.529f, 20.404f, 20.584f)
            curveTo(20.524f, 20.639f, 20.653f, 20.67f, 20.785f, 20.674f)
            curveTo(20.917f, 20.679f, 21.048f, 20.658f, 21.172f, 20.612f)
            curveTo(21.295f, 20.566f, 21.408f, 20.496f, 21.505f, 20.406f)
            curveTo(21.601f, 20.316f, 21.678f, 20.208f, 21.733f, 20.087f)
            curveTo(22.958f, 17.416f, 22.96f, 14.599f, 21.739f, 11.927f)
            curveTo(21.658f, 11.743f, 21.523f, 11.587f, 21.352f, 11.481f)
            curveTo(21.181f, 11.375f, 20.982f, 11.322f, 20.781f, 11.331f)
            close()
        }
    }.build()
}
