package mapper

import androidx.compose.ui.graphics.Color
import evrero.RgbColor
import kotlin.math.roundToInt

/** The lamp colour as an opaque Compose colour. */
fun RgbColor.toColor(): Color = Color(red, green, blue)

/** The Compose colour as a lamp colour; alpha is dropped, each channel rounds to 0..255. */
fun Color.toLightColor(): RgbColor =
    RgbColor((red * 255).roundToInt(), (green * 255).roundToInt(), (blue * 255).roundToInt())
