/*
 * Builds a 24 by 24 vector image of a downward-pointing chevron as one filled contour, created
 * lazily on first read and reused afterward.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.ExpandArrow: ImageVector
    get() = icon

private val icon: ImageVector by lazy {
    // With autoMirror false the shape is not flipped in right-to-left layouts. This chevron is
    // symmetric about x = 12, so it would look the same either way.
    ImageVector.Builder(name = "ExpandArrow", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f, autoMirror = false).apply {
        path(fill = SolidColor(Color(0xFF353939)), stroke = null, strokeLineWidth = 0f,
        strokeLineMiter = 4f) {
            // The contour runs from the right arm's top end, down the inner edge to the apex at
            // (12, 15.439), out to the left arm's rounded end near x 1.5, then back along the
            // outer edge through (12, 17.25). The 1.811 gap between those two apex points sets the
            // chevron's thickness.
            moveTo(21.743f, 5.989f)
            curveTo(21.545f, 5.994f, 21.357f, 6.077f, 21.22f, 6.22f)
            lineTo(12.0f, 15.439f)
            lineTo(2.78f, 6.22f)
            curveTo(2.71f, 6.148f, 2.627f, 6.09f, 2.534f, 6.051f)
            curveTo(2.442f, 6.012f, 2.343f, 5.992f, 2.242f, 5.992f)
            curveTo(2.093f, 5.992f, 1.947f, 6.037f, 1.823f, 6.12f)
            curveTo(1.7f, 6.204f, 1.603f, 6.322f, 1.547f, 6.46f)
            curveTo(1.491f, 6.599f, 1.478f, 6.751f, 1.508f, 6.897f)
            curveTo(1.539f, 7.043f, 1.613f, 7.176f, 1.72f, 7.28f)
            lineTo(11.47f, 17.03f)
            curveTo(11.61f, 17.171f, 11.801f, 17.25f, 12.0f, 17.25f)
            curveTo(12.199f, 17.25f, 12.39f, 17.171f, 12.53f, 17.03f)
            lineTo(22.28f, 7.28f)
            curveTo(22.389f, 7.176f, 22.464f, 7.04f, 22.495f, 6.892f)
            curveTo(22.526f, 6.744f, 22.511f, 6.591f, 22.453f, 6.451f)
            curveTo(22.395f, 6.311f, 22.296f, 6.193f, 22.17f, 6.11f)
            curveTo(22.043f, 6.028f, 21.894f, 5.986f, 21.743f, 5.989f)
            close()
        }
    }.build()
}
