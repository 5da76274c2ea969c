/*
 * Builds one 48 by 48 vector image from a single filled path and exposes it through the
 * sceneIconAcmeLogo property on Icons.SceneIcons. Reading the property forces a file-private lazy
 * value, which runs the builder and build() on first use and returns that same ImageVector on
 * later reads.
 */
package app.ui.icons2

import app.icons4.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Getter with no backing field; each read goes to lazyIcon.value, so later reads do not run the
 * builder again.
 */
val Icons.SceneIcons.sceneIconAcmeLogo: ImageVector get() = lazyIcon.value

/**
 * Private top-level, so it is visible only in this file and the other icon files can declare their
 * own lazyIcon without a clash. NONE puts no lock around the first initialization.
 */
private val lazyIcon = lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(
        name = "SceneIconAcmeLogo",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f
    )
        .path(
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        ) {
            // The outer outline runs counterclockwise on screen, and the three later subpaths run
            // clockwise. Under the default non-zero fill rule, each of those three cuts a hole
            // instead of painting over the outline.
            moveTo(37.765f, 7.781f)
            curveTo(30.385f, 4.793f, 20.131f, 10.557f, 15.649f, 22.086f)
            curveTo(7.267f, 20.133f, 2.364f, 24.862f, 4.499f, 30.25f)
            curveTo(6.687f, 35.732f, 13.224f, 39.874f, 19.92f, 40.791f)
            curveTo(26.773f, 41.732f, 32.757f, 39.474f, 37.344f, 34.391f)
            curveTo(46.227f, 24.604f, 46.069f, 11.169f, 37.765f, 7.781f)
            close()
            moveTo(8.031f, 30.415f)
            curveTo(5.553f, 26.133f, 8.927f, 23.709f, 14.858f, 24.956f)
            curveTo(13.91f, 29.262f, 14.358f, 33.85f, 16.783f, 37.003f)
            curveTo(13.672f, 35.968f, 9.876f, 33.615f, 8.031f, 30.415f)
            close()
            moveTo(24.902f, 37.003f)
            curveTo(23.689f, 37.709f, 21.87f, 37.662f, 20.447f, 36.486f)
            curveTo(17.969f, 34.438f, 16.994f, 30.58f, 17.864f, 25.898f)
            curveTo(22.503f, 27.874f, 25.561f, 31.145f, 26.141f, 33.897f)
            curveTo(26.378f, 35.097f, 25.983f, 36.391f, 24.902f, 37.003f)
            close()
            moveTo(28.909f, 36.956f)
            curveTo(30.78f, 32.792f, 27.063f, 26.533f, 18.654f, 23.027f)
            curveTo(22.134f, 13.616f, 30.2f, 8.369f, 35.868f, 10.11f)
            curveTo(41.271f, 11.781f, 42.431f, 20.133f, 38.345f, 27.756f)
            curveTo(35.947f, 32.227f, 32.546f, 35.309f, 28.909f, 36.956f)
            close()
        }.build()
}
