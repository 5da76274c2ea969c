/*
 * Converts RGB colors to hue and saturation and places them as points on a color wheel: rgbToHsv
 * gives the angle and saturation, offsetFromPolar turns them into an x/y offset, and
 * hueShiftedColor scales that offset onto the wheel.
 */
package app.color

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import evrero.RgbColor
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

public fun offsetFromPolar(hueDegrees: Float, distance: Float): Offset {
  val r = Math.toRadians(hueDegrees.toDouble())
  val x = (cos(r) * distance).toFloat()
  val y = (distance * sin(r)).toFloat()
  return Offset(x, y)
}

// Position of the color on a wheel of the given radius, centred at (radius, radius).
@Suppress("MagicNumber")
public fun hueShiftedColor(
  rgbColor: RgbColor,
  baseBackgroundTransFraction: Float,
): Offset {
  val (hue, sat) = rgbToHsv(rgbColor.red, rgbColor.green, rgbColor.blue)
  // Subtracting 90 degrees moves hue 0 to the top: pure red gives 270 degrees and offset (0, -1),
  // so with fraction f it lands at (f, 0).
  val shiftDeg = hue - 90f
  val shiftedDeg = if (shiftDeg < 0) shiftDeg + 360 else shiftDeg
  val offset = offsetFromPolar(hueDegrees = shiftedDeg, distance = sat)
  return offset * baseBackgroundTransFraction +
    Offset(baseBackgroundTransFraction, baseBackgroundTransFraction)
}

public fun rgbToHsv(r: Int, g: Int, b: Int): Pair<Float, Float> {
  val max = max(r, max(g, b)).toFloat()
  val min = min(r, min(g, b)).toFloat()
  val c = max - min
  val hue =
    if (max == min) {
      0f
    } else if (max == r.toFloat()) {
      ((g - b) / c) % 6
    } else if (max == g.toFloat()) {
      (b - r) / c + 2
    } else {
      (r - g) / c + 4
    }
  val degrees = 60f * hue
  val sat = if (max != 0f) c / max else 0f
  return Pair(if (degrees < 0) degrees + 360 else degrees, sat)
}

public fun RgbColor.withFullValue(): RgbColor {
  val (h, s) = rgbToHsv(red, green, blue)
  val r = Color.HSVToColor(floatArrayOf(h, s, 1f))
  return RgbColor(r.toLong())
}
