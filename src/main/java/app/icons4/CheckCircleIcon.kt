/*
 * Builds a 48 by 48 vector image of a filled disc with a check mark cut out of it, created once on
 * first read and then reused.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.CheckCircle: ImageVector
    get() = icon

private val icon: ImageVector by lazy {
    ImageVector.Builder(name = "CheckCircle", defaultWidth = 48.dp, defaultHeight = 48.dp, viewportWidth = 48f, viewportHeight = 48f).apply {
        path(fill = SolidColor(Color(0xFF353939)), stroke = null, strokeLineWidth = 0f,
        strokeLineMiter = 4f) {
            // Disc of radius 20 centred on (24, 24), traced counterclockwise with four cubic arcs.
            // Their control offsets of 11.028 are about 0.551 of the radius.
            moveTo(24.0f, 4.0f)
            curveTo(12.972f, 4.0f, 4.0f, 12.972f, 4.0f, 24.0f)
            curveTo(4.0f, 35.028f, 12.972f, 44.0f, 24.0f, 44.0f)
            curveTo(35.028f, 44.0f, 44.0f, 35.028f, 44.0f, 24.0f)
            curveTo(44.0f, 12.972f, 35.028f, 4.0f, 24.0f, 4.0f)
            close()
            // Check-mark contour with rounded ends, traced clockwise. Under the default non-zero
            // rule its winding cancels the disc's, so the mark shows as a hole rather than as
            // paint on top.
            moveTo(32.561f, 20.561f)
            lineTo(22.561f, 30.561f)
            curveTo(22.268f, 30.854f, 21.884f, 31.0f, 21.5f, 31.0f)
            curveTo(21.116f, 31.0f, 20.732f, 30.854f, 20.439f, 30.561f)
            lineTo(15.439f, 25.561f)
            curveTo(14.853f, 24.975f, 14.853f, 24.026f, 15.439f, 23.44f)
            curveTo(16.025f, 22.854f, 16.974f, 22.854f, 17.56f, 23.44f)
            lineTo(21.499f, 27.379f)
            lineTo(30.438f, 18.44f)
            curveTo(31.024f, 17.854f, 31.973f, 17.854f, 32.559f, 18.44f)
            curveTo(33.145f, 19.026f, 33.146f, 19.975f, 32.561f, 20.561f)
            close()
        }
    }.build()
}
