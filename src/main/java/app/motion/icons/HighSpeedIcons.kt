/*
 * Builds, on first use, a 24 by 24 dial as one filled path of three closed contours: an outer
 * circle, a notched inner edge that cuts a ring with five inward ticks, and a needle on a round
 * hub. The private lazy value runs the builder once, and the public extension property returns
 * that cached image.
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
 * The build runs on the first read of the getter below; NONE mode adds no synchronization around
 * it.
 */
private val highSpeedIcon: ImageVector by lazy(LazyThreadSafetyMode.NONE) { createHighSpeedIcon() }

private fun createHighSpeedIcon(): ImageVector {
  return ImageVector.Builder(
    name = "BralaTecHighSpeed",
    defaultWidth = 24.0.dp,
    defaultHeight = 24.0.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF012121)),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = Butt,
      strokeLineJoin = Miter,
      strokeLineMiter = 4.0f,
      pathFillType = NonZero,
    ) {
      moveTo(12.0f, 1.0f)
      curveTo(5.937f, 1.0f, 1.0f, 5.937f, 1.0f, 12.0f)
      curveTo(1.0f, 18.063f, 5.937f, 23.0f, 12.0f, 23.0f)
      curveTo(18.063f, 23.0f, 23.0f, 18.063f, 23.0f, 12.0f)
      curveTo(23.0f, 5.937f, 18.063f, 1.0f, 12.0f, 1.0f)
      close()
      // Inner edge, a circle near radius 9 with notches, runs top, right, bottom, left on screen,
      // the opposite way from the outer circle, so NonZero winding cancels inside it and leaves
      // the ring's hole. Each notch is a 2-wide tick, e.g. x 11 to 13 from y 3.058 down to 6.
      moveTo(11.0f, 3.058f)
      verticalLineTo(6.0f)
      horizontalLineTo(13.0f)
      verticalLineTo(3.058f)
      curveTo(14.739f, 3.25f, 16.325f, 3.933f, 17.619f, 4.967f)
      lineTo(15.533f, 7.053f)
      lineTo(16.947f, 8.467f)
      lineTo(19.033f, 6.381f)
      curveTo(20.067f, 7.675f, 20.75f, 9.261f, 20.941f, 11.0f)
      horizontalLineTo(18.0f)
      verticalLineTo(13.0f)
      horizontalLineTo(20.941f)
      curveTo(20.446f, 17.508f, 16.644f, 21.0f, 12.0f, 21.0f)
      curveTo(7.356f, 21.0f, 3.554f, 17.508f, 3.059f, 13.0f)
      horizontalLineTo(6.0f)
      verticalLineTo(11.0f)
      horizontalLineTo(3.059f)
      curveTo(3.25f, 9.261f, 3.933f, 7.675f, 4.967f, 6.381f)
      lineTo(7.053f, 8.467f)
      lineTo(8.467f, 7.053f)
      lineTo(6.381f, 4.967f)
      curveTo(7.675f, 3.933f, 9.261f, 3.25f, 11.0f, 3.058f)
      close()
      // Needle and hub sit in the empty area, so either winding fills them: the bar's flat end
      // runs (15.553,9.105) to (16.447,10.894), centered on (16,10), 4 right and 2 up from center,
      // then wraps a radius-2 hub.
      moveTo(15.553f, 9.105f)
      lineTo(13.1f, 10.332f)
      curveTo(12.773f, 10.116f, 12.391f, 10.001f, 12.0f, 10.0f)
      curveTo(11.47f, 10.0f, 10.961f, 10.211f, 10.586f, 10.586f)
      curveTo(10.211f, 10.961f, 10.0f, 11.469f, 10.0f, 12.0f)
      curveTo(10.0f, 12.53f, 10.211f, 13.039f, 10.586f, 13.414f)
      curveTo(10.961f, 13.789f, 11.47f, 14.0f, 12.0f, 14.0f)
      curveTo(12.509f, 13.999f, 12.999f, 13.805f, 13.369f, 13.455f)
      curveTo(13.74f, 13.106f, 13.963f, 12.629f, 13.994f, 12.121f)
      lineTo(16.447f, 10.894f)
      lineTo(15.553f, 9.105f)
      close()
    }
  }.build()
}

public val Icons.MotionIcons.getHighSpeedIcon: ImageVector
  get() = highSpeedIcon
