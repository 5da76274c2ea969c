/*
 * Defines a lazily built 48 by 48 vector icon on RhymeIcons: a gabled building outline with a
 * square window and a door crossed by an X, drawn as one filled path. The shape comes from subpath
 * winding: the outer contour runs counterclockwise and every cut-out clockwise, so under the
 * default non-zero fill rule each opposite-wound subpath punches a hole, leaving filled bands
 * about 3 units wide.
 */
package app.icons7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.RhymeIcons

/**
 * LazyThreadSafetyMode.NONE takes no lock; the builder runs on the first read, and later reads
 * return the same ImageVector.
 */
val RhymeIcons.SoundEffectEntertainingOldMcDonald: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // The default size equals the viewport, so one path unit is one dp.
    ImageVector.Builder(
        name = "SoundEffectEntertainingOldMcDonald",
        defaultWidth = 48.dp, defaultHeight = 48.dp,
        viewportWidth = 48f, viewportHeight = 48f,
    ).apply {
        // Color(0xFF353939) is ARGB with alpha FF, so the fill is opaque.
        path(fill = SolidColor(Color(0xFF353939))) {
            // Outer contour: the roof apex is near (24, 2), the eaves are at y 25, the walls are
            // at x 5.5 and 42.5, and the base is at y 46. Each curveTo pair rounds a corner; for
            // example, (5.5, 44.5) to (7, 46) gives a 1.5-unit radius.
            moveTo(23.945f, 2.002f)
            curveTo(23.732f, 2.01f, 23.522f, 2.063f, 23.33f, 2.158f)
            lineTo(9.33f, 9.158f)
            curveTo(9.039f, 9.303f, 8.804f, 9.539f, 8.658f, 9.83f)
            lineTo(2.158f, 22.83f)
            curveTo(2.044f, 23.059f, 1.99f, 23.313f, 2.002f, 23.568f)
            curveTo(2.014f, 23.823f, 2.09f, 24.072f, 2.225f, 24.289f)
            curveTo(2.359f, 24.506f, 2.547f, 24.686f, 2.77f, 24.81f)
            curveTo(2.993f, 24.934f, 3.245f, 25.0f, 3.5f, 25.0f)
            horizontalLineTo(5.5f)
            verticalLineTo(44.5f)
            curveTo(5.5f, 44.898f, 5.658f, 45.279f, 5.939f, 45.561f)
            curveTo(6.221f, 45.842f, 6.602f, 46.0f, 7.0f, 46.0f)
            horizontalLineTo(14.0f)
            horizontalLineTo(34.0f)
            horizontalLineTo(41.0f)
            curveTo(41.398f, 46.0f, 41.779f, 45.842f, 42.061f, 45.561f)
            curveTo(42.342f, 45.279f, 42.5f, 44.898f, 42.5f, 44.5f)
            verticalLineTo(25.0f)
            horizontalLineTo(44.5f)
            curveTo(44.756f, 25.0f, 45.007f, 24.934f, 45.23f, 24.81f)
            curveTo(45.453f, 24.686f, 45.641f, 24.506f, 45.776f, 24.289f)
            curveTo(45.91f, 24.072f, 45.986f, 23.823f, 45.998f, 23.568f)
            curveTo(46.01f, 23.313f, 45.956f, 23.059f, 45.842f, 22.83f)
            lineTo(39.342f, 9.83f)
            curveTo(39.197f, 9.539f, 38.961f, 9.303f, 38.67f, 9.158f)
            lineTo(24.67f, 2.158f)
            curveTo(24.445f, 2.046f, 24.196f, 1.993f, 23.945f, 2.002f)
            close()
            // This clockwise inner contour is the hole inside the walls. It sits 3 units in (wall
            // x 5.5 to 8.5, base 46 to 43) and steps around the door region x 12.5 to 35.5, y 25
            // to 43, which stays filled as a solid block.
            moveTo(24.0f, 5.178f)
            lineTo(36.883f, 11.617f)
            lineTo(42.074f, 22.0f)
            horizontalLineTo(41.0f)
            curveTo(40.602f, 22.0f, 40.221f, 22.158f, 39.939f, 22.439f)
            curveTo(39.658f, 22.721f, 39.5f, 23.102f, 39.5f, 23.5f)
            verticalLineTo(43.0f)
            horizontalLineTo(35.5f)
            verticalLineTo(26.5f)
            curveTo(35.5f, 26.102f, 35.342f, 25.721f, 35.061f, 25.439f)
            curveTo(34.779f, 25.158f, 34.398f, 25.0f, 34.0f, 25.0f)
            horizontalLineTo(14.0f)
            curveTo(13.602f, 25.0f, 13.221f, 25.158f, 12.939f, 25.439f)
            curveTo(12.658f, 25.721f, 12.5f, 26.102f, 12.5f, 26.5f)
            verticalLineTo(43.0f)
            horizontalLineTo(8.5f)
            verticalLineTo(23.5f)
            curveTo(8.5f, 23.102f, 8.342f, 22.721f, 8.061f, 22.439f)
            curveTo(7.779f, 22.158f, 7.398f, 22.0f, 7.0f, 22.0f)
            horizontalLineTo(5.926f)
            lineTo(11.117f, 11.617f)
            lineTo(24.0f, 5.178f)
            close()
            // This counterclockwise rounded square, x 19 to 29 and y 11 to 21, lies inside the
            // hole, so it fills again. The clockwise 22 to 26 square after it cuts the pane,
            // leaving a 3-unit frame.
            moveTo(20.5f, 11.0f)
            curveTo(20.102f, 11.0f, 19.721f, 11.158f, 19.44f, 11.439f)
            curveTo(19.158f, 11.721f, 19.0f, 12.102f, 19.0f, 12.5f)
            verticalLineTo(19.5f)
            curveTo(19.0f, 19.898f, 19.158f, 20.279f, 19.44f, 20.561f)
            curveTo(19.721f, 20.842f, 20.102f, 21.0f, 20.5f, 21.0f)
            horizontalLineTo(27.5f)
            curveTo(27.898f, 21.0f, 28.279f, 20.842f, 28.561f, 20.561f)
            curveTo(28.842f, 20.279f, 29.0f, 19.898f, 29.0f, 19.5f)
            verticalLineTo(12.5f)
            curveTo(29.0f, 12.102f, 28.842f, 11.721f, 28.561f, 11.439f)
            curveTo(28.279f, 11.158f, 27.898f, 11.0f, 27.5f, 11.0f)
            horizontalLineTo(20.5f)
            close()
            moveTo(22.0f, 14.0f)
            horizontalLineTo(26.0f)
            verticalLineTo(18.0f)
            horizontalLineTo(22.0f)
            verticalLineTo(14.0f)
            close()
            // Four clockwise triangles cut the door block, and the strips between them form the X.
            // The top apex at y 33.48 and the bottom apex at 37.52 leave a bar about 4 units
            // thick. The triangles stop 3 units inside the door edges (15.5 against 12.5, 28
            // against 25).
            moveTo(17.91f, 28.0f)
            horizontalLineTo(30.09f)
            lineTo(24.0f, 33.48f)
            lineTo(17.91f, 28.0f)
            close()
            moveTo(15.5f, 29.869f)
            lineTo(21.758f, 35.5f)
            lineTo(15.5f, 41.131f)
            verticalLineTo(29.869f)
            close()
            moveTo(32.5f, 29.869f)
            verticalLineTo(41.131f)
            lineTo(26.242f, 35.5f)
            lineTo(32.5f, 29.869f)
            close()
            moveTo(24.0f, 37.52f)
            lineTo(30.09f, 43.0f)
            horizontalLineTo(17.91f)
            lineTo(24.0f, 37.52f)
            close()
        }
    }.build()
}
