/*
 * Builds a 16-by-16 vector icon once on first read and exposes it as an extension property on
 * IconGroup, with later reads returning the cached ImageVector. Its single filled path has two
 * contours: an open ring with a short stem at the top, and a hand running from the upper left into
 * the centre.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.IconGroup

private val dashboardTimerIcon by lazy { buildDashboardTimer() }

val IconGroup.DashboardTimer: ImageVector
    get() = dashboardTimerIcon

private fun buildDashboardTimer(): ImageVector {
    // The default size is 16dp over a 16-unit viewport, so one path unit is one dp at that size.
    return ImageVector.Builder("DashboardTimer", 16.dp, 16.dp, 16f, 16f).apply {
        // Only an opaque fill is set; no stroke arguments are passed.
        path(fill = SolidColor(Color(0xff606c6c)), pathFillType = PathFillType.NonZero) {
            // The first contour starts at the top centre and draws a 1-unit-wide stem down to y
            // 2.833 with a rounded end. It then follows an inner arc of radius about 5.67
            // clockwise round to the upper left.
            moveTo(8f, 1.333f)
            curveTo(7.908f, 1.333f, 7.849f, 1.34f, 7.822f, 1.34f)
            curveTo(7.691f, 1.344f, 7.567f, 1.398f, 7.476f, 1.491f)
            curveTo(7.384f, 1.584f, 7.333f, 1.71f, 7.333f, 1.84f)
            verticalLineTo(2.833f)
            curveTo(7.332f, 2.9f, 7.345f, 2.965f, 7.369f, 3.027f)
            curveTo(7.394f, 3.088f, 7.431f, 3.144f, 7.477f, 3.191f)
            curveTo(7.524f, 3.239f, 7.579f, 3.276f, 7.64f, 3.302f)
            curveTo(7.702f, 3.327f, 7.767f, 3.34f, 7.833f, 3.34f)
            curveTo(7.9f, 3.34f, 7.965f, 3.327f, 8.026f, 3.302f)
            curveTo(8.087f, 3.276f, 8.143f, 3.239f, 8.189f, 3.191f)
            curveTo(8.236f, 3.144f, 8.273f, 3.088f, 8.297f, 3.027f)
            curveTo(8.322f, 2.965f, 8.334f, 2.9f, 8.333f, 2.833f)
            verticalLineTo(2.367f)
            curveTo(11.310f, 2.542f, 13.667f, 4.979f, 13.667f, 8f)
            curveTo(13.667f, 11.135f, 11.135f, 13.667f, 8f, 13.667f)
            curveTo(4.865f, 13.667f, 2.333f, 11.135f, 2.333f, 8f)
            curveTo(2.333f, 6.432f, 2.967f, 5.020f, 3.993f, 3.993f)
            // The ring stops near (4, 4), leaving a gap between the upper left and the stem. These
            // curves round off that end before the outer arc of radius about 6.67 runs back
            // anticlockwise to the start.
            curveTo(4.041f, 3.947f, 4.079f, 3.892f, 4.106f, 3.831f)
            curveTo(4.132f, 3.770f, 4.146f, 3.704f, 4.147f, 3.638f)
            curveTo(4.147f, 3.571f, 4.135f, 3.505f, 4.109f, 3.444f)
            curveTo(4.084f, 3.382f, 4.047f, 3.326f, 4.000f, 3.279f)
            curveTo(3.953f, 3.232f, 3.897f, 3.195f, 3.836f, 3.170f)
            curveTo(3.774f, 3.145f, 3.708f, 3.132f, 3.641f, 3.133f)
            curveTo(3.575f, 3.133f, 3.509f, 3.147f, 3.448f, 3.174f)
            curveTo(3.387f, 3.200f, 3.332f, 3.238f, 3.286f, 3.286f)
            curveTo(2.080f, 4.492f, 1.333f, 6.162f, 1.333f, 8f)
            curveTo(1.333f, 11.676f, 4.324f, 14.667f, 8f, 14.667f)
            curveTo(11.676f, 14.667f, 14.667f, 11.676f, 14.667f, 8f)
            curveTo(14.667f, 4.324f, 11.676f, 1.333f, 8f, 1.333f)
            close()
            // The second contour is the hand: a rounded tail near (5.2, 4.7), straight sides along
            // the diagonal, and a rounded tip around the centre (8, 8).
            moveTo(5.161f, 4.661f)
            curveTo(5.062f, 4.661f, 4.965f, 4.691f, 4.882f, 4.747f)
            curveTo(4.800f, 4.802f, 4.736f, 4.881f, 4.698f, 4.974f)
            curveTo(4.661f, 5.066f, 4.652f, 5.167f, 4.672f, 5.264f)
            curveTo(4.693f, 5.362f, 4.742f, 5.451f, 4.813f, 5.520f)
            lineTo(7.335f, 8.042f)
            curveTo(7.346f, 8.211f, 7.421f, 8.370f, 7.544f, 8.486f)
            curveTo(7.668f, 8.602f, 7.831f, 8.666f, 8f, 8.667f)
            curveTo(8.172f, 8.665f, 8.336f, 8.596f, 8.459f, 8.476f)
            curveTo(8.581f, 8.356f, 8.653f, 8.193f, 8.658f, 8.021f)
            curveTo(8.664f, 7.850f, 8.603f, 7.682f, 8.488f, 7.555f)
            curveTo(8.373f, 7.427f, 8.214f, 7.348f, 8.042f, 7.335f)
            lineTo(5.520f, 4.813f)
            curveTo(5.474f, 4.765f, 5.418f, 4.727f, 5.356f, 4.701f)
            curveTo(5.295f, 4.675f, 5.228f, 4.661f, 5.161f, 4.661f)
            close()
        }
    }.build()
}
