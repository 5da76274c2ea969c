/*
 * Builds, on first use, a 21 by 13 image of two oval rings side by side whose inner ends overlap,
 * as one filled path of four closed contours. Each ring is an outer contour wound clockwise on
 * screen plus an inner contour wound the other way, which NonZero filling turns into a hole. A
 * private lazy value runs the builder once and the public extension property returns it.
 */
package app.motion.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * The build runs on the first read of the getter at the bottom; NONE mode puts no synchronization
 * around it.
 */
private val infinityIcon: ImageVector by lazy(LazyThreadSafetyMode.NONE) { createInfinityIcon() }

private fun createInfinityIcon(): ImageVector {
  // Viewport equals the default size, so one unit is one dp at default size; the shape spans x
  // 0.563 to 20.941 and y 0.162 to 12.226.
  return ImageVector.Builder(
    name = "BralaTecInfinity",
    defaultWidth = 21.0.dp,
    defaultHeight = 13.0.dp,
    viewportWidth = 21.0f,
    viewportHeight = 13.0f,
  ).apply {
    // NonZero decides the middle: the left ring's outer edge reaches right to x 11.477 and the
    // right ring's reaches left to x 10.027, so near y 6 a strip 1.45 wide lies inside both
    // clockwise outers, winding 2, and stays filled; even-odd filling would leave it empty.
    path(
      fill = SolidColor(Color(0xFF1A1919)),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = Butt,
      strokeLineJoin = Miter,
      strokeLineMiter = 4.0f,
      pathFillType = NonZero,
    ) {
      // Left ring outer edge, clockwise on screen: from the left end up over the top at
      // (5.763,0.162), down the short straight at x 11.477, and back under the bottom at
      // (5.784,12.226).
      moveTo(0.563f, 6.339f)
      verticalLineTo(6.049f)
      curveTo(0.563f, 5.268f, 0.685f, 4.527f, 0.929f, 3.825f)
      curveTo(1.179f, 3.116f, 1.534f, 2.486f, 1.992f, 1.934f)
      curveTo(2.451f, 1.383f, 2.998f, 0.95f, 3.636f, 0.635f)
      curveTo(4.273f, 0.32f, 4.982f, 0.162f, 5.763f, 0.162f)
      curveTo(6.536f, 0.162f, 7.213f, 0.316f, 7.793f, 0.624f)
      curveTo(8.38f, 0.925f, 8.885f, 1.315f, 9.308f, 1.795f)
      curveTo(9.737f, 2.275f, 10.095f, 2.783f, 10.382f, 3.32f)
      curveTo(10.668f, 3.85f, 10.898f, 4.355f, 11.069f, 4.835f)
      curveTo(11.248f, 5.307f, 11.384f, 5.683f, 11.477f, 5.963f)
      verticalLineTo(6.414f)
      curveTo(11.384f, 6.693f, 11.248f, 7.073f, 11.069f, 7.553f)
      curveTo(10.898f, 8.025f, 10.668f, 8.53f, 10.382f, 9.067f)
      curveTo(10.095f, 9.604f, 9.741f, 10.113f, 9.318f, 10.593f)
      curveTo(8.896f, 11.073f, 8.391f, 11.466f, 7.804f, 11.774f)
      curveTo(7.224f, 12.075f, 6.55f, 12.226f, 5.784f, 12.226f)
      curveTo(4.996f, 12.226f, 4.28f, 12.068f, 3.636f, 11.753f)
      curveTo(2.998f, 11.438f, 2.451f, 11.004f, 1.992f, 10.453f)
      curveTo(1.534f, 9.902f, 1.179f, 9.275f, 0.929f, 8.573f)
      curveTo(0.685f, 7.864f, 0.563f, 7.119f, 0.563f, 6.339f)
      close()
      // Left hole, wound left, bottom, right, top, so it cancels the outer edge; it sits 1.988 in
      // from the left end (0.563 to 2.551) and 1.633 in from top and bottom.
      moveTo(2.551f, 6.049f)
      verticalLineTo(6.339f)
      curveTo(2.551f, 6.919f, 2.619f, 7.467f, 2.755f, 7.982f)
      curveTo(2.898f, 8.491f, 3.106f, 8.942f, 3.378f, 9.336f)
      curveTo(3.657f, 9.73f, 3.997f, 10.038f, 4.398f, 10.26f)
      curveTo(4.799f, 10.482f, 5.261f, 10.593f, 5.784f, 10.593f)
      curveTo(6.293f, 10.593f, 6.744f, 10.482f, 7.138f, 10.26f)
      curveTo(7.539f, 10.031f, 7.89f, 9.74f, 8.19f, 9.39f)
      curveTo(8.491f, 9.039f, 8.742f, 8.67f, 8.942f, 8.283f)
      curveTo(9.15f, 7.896f, 9.315f, 7.535f, 9.437f, 7.198f)
      curveTo(9.558f, 6.862f, 9.641f, 6.6f, 9.684f, 6.414f)
      verticalLineTo(5.963f)
      curveTo(9.641f, 5.784f, 9.558f, 5.53f, 9.437f, 5.2f)
      curveTo(9.315f, 4.863f, 9.15f, 4.502f, 8.942f, 4.115f)
      curveTo(8.742f, 3.728f, 8.491f, 3.36f, 8.19f, 3.009f)
      curveTo(7.89f, 2.651f, 7.535f, 2.361f, 7.127f, 2.139f)
      curveTo(6.726f, 1.909f, 6.271f, 1.795f, 5.763f, 1.795f)
      curveTo(5.247f, 1.795f, 4.789f, 1.909f, 4.388f, 2.139f)
      curveTo(3.987f, 2.361f, 3.65f, 2.668f, 3.378f, 3.062f)
      curveTo(3.106f, 3.456f, 2.898f, 3.911f, 2.755f, 4.427f)
      curveTo(2.619f, 4.935f, 2.551f, 5.476f, 2.551f, 6.049f)
      close()
      // Right ring outer edge, the left one mirrored about x 10.752: paired x values add to about
      // 21.504, e.g. ends 0.563 and 20.941, tops 5.763 and 15.742.
      moveTo(20.941f, 6.049f)
      verticalLineTo(6.339f)
      curveTo(20.941f, 7.119f, 20.816f, 7.864f, 20.565f, 8.573f)
      curveTo(20.315f, 9.275f, 19.96f, 9.902f, 19.502f, 10.453f)
      curveTo(19.044f, 11.004f, 18.492f, 11.438f, 17.848f, 11.753f)
      curveTo(17.21f, 12.068f, 16.501f, 12.226f, 15.721f, 12.226f)
      curveTo(14.954f, 12.226f, 14.278f, 12.075f, 13.69f, 11.774f)
      curveTo(13.11f, 11.466f, 12.606f, 11.073f, 12.176f, 10.593f)
      curveTo(11.753f, 10.113f, 11.399f, 9.604f, 11.112f, 9.067f)
      curveTo(10.826f, 8.53f, 10.593f, 8.025f, 10.414f, 7.553f)
      curveTo(10.242f, 7.073f, 10.113f, 6.693f, 10.027f, 6.414f)
      verticalLineTo(5.963f)
      curveTo(10.12f, 5.683f, 10.253f, 5.307f, 10.425f, 4.835f)
      curveTo(10.604f, 4.355f, 10.837f, 3.85f, 11.123f, 3.32f)
      curveTo(11.41f, 2.783f, 11.764f, 2.275f, 12.186f, 1.795f)
      curveTo(12.616f, 1.315f, 13.121f, 0.925f, 13.701f, 0.624f)
      curveTo(14.288f, 0.316f, 14.969f, 0.162f, 15.742f, 0.162f)
      curveTo(16.516f, 0.162f, 17.221f, 0.32f, 17.858f, 0.635f)
      curveTo(18.496f, 0.95f, 19.044f, 1.383f, 19.502f, 1.934f)
      curveTo(19.967f, 2.486f, 20.322f, 3.116f, 20.565f, 3.825f)
      curveTo(20.816f, 4.527f, 20.941f, 5.268f, 20.941f, 6.049f)
      close()
      // Right hole, wound against its outer edge like the left one; its left end at x 11.811 stays
      // right of 11.477, and the left hole ends at 9.684, so the shared strip is outside both
      // holes.
      moveTo(18.954f, 6.339f)
      verticalLineTo(6.049f)
      curveTo(18.954f, 5.476f, 18.882f, 4.935f, 18.739f, 4.427f)
      curveTo(18.596f, 3.911f, 18.388f, 3.456f, 18.116f, 3.062f)
      curveTo(17.844f, 2.668f, 17.507f, 2.361f, 17.106f, 2.139f)
      curveTo(16.713f, 1.909f, 16.258f, 1.795f, 15.742f, 1.795f)
      curveTo(15.227f, 1.795f, 14.768f, 1.909f, 14.367f, 2.139f)
      curveTo(13.966f, 2.361f, 13.615f, 2.651f, 13.314f, 3.009f)
      curveTo(13.014f, 3.36f, 12.759f, 3.728f, 12.552f, 4.115f)
      curveTo(12.344f, 4.502f, 12.179f, 4.863f, 12.058f, 5.2f)
      curveTo(11.936f, 5.53f, 11.854f, 5.784f, 11.811f, 5.963f)
      verticalLineTo(6.414f)
      curveTo(11.854f, 6.6f, 11.936f, 6.862f, 12.058f, 7.198f)
      curveTo(12.179f, 7.535f, 12.344f, 7.896f, 12.552f, 8.283f)
      curveTo(12.759f, 8.67f, 13.01f, 9.039f, 13.304f, 9.39f)
      curveTo(13.604f, 9.74f, 13.955f, 10.031f, 14.356f, 10.26f)
      curveTo(14.757f, 10.482f, 15.212f, 10.593f, 15.721f, 10.593f)
      curveTo(16.236f, 10.593f, 16.695f, 10.482f, 17.096f, 10.26f)
      curveTo(17.497f, 10.038f, 17.833f, 9.73f, 18.105f, 9.336f)
      curveTo(18.385f, 8.942f, 18.596f, 8.491f, 18.739f, 7.982f)
      curveTo(18.882f, 7.467f, 18.954f, 6.919f, 18.954f, 6.339f)
      close()
    }
  }.build()
}

/**
 * Returns the cached image; the first read triggers the build.
 */
public val Icons.MotionIcons.getInfinityIcon: ImageVector
  get() = infinityIcon
