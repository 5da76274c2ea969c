package app.slider

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons4.BrightnessHigh
import app.icons4.BrightnessLow
import app.icons4.Icons
import evrero.Brightness

/**
 * Brightness slider with icons at the start and end.
 *
 * @param enabled When false, the slider is shown in its alternate (locked) style
 * @param colors Track and thumb colors, including the disabled ones
 * @param sliderEnabled Whether the underlying slider is interactive
 */
@Composable
fun BrightnessSlider(
    brightness: Brightness,
    onBrightnessChange: (Brightness) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    colors: EvreRoSliderColors = EvreRoSliderDefaults.sceneDetailSliderColors(),
    sliderEnabled: Boolean = true,
) {
    // The enabled flag only picks the style: variant is its inverse, so false gives the locked
    // look. Input is governed by sliderEnabled alone, so a locked-looking slider still responds
    // unless both flags are false. Each move reaches the caller as a Brightness built by
    // Brightness.from.
    EvreRoSlider(
        value = brightness.value,
        onValueChange = { value -> onBrightnessChange(Brightness.fromValue(value)) },
        startContent = {
            Icon(
                Icons.BrightnessLow,
                contentDescription = "Brightness Down",
                modifier = Modifier.size(16.dp)
            )
        },
        endContent = {
            Icon(
                Icons.BrightnessHigh,
                contentDescription = "Brightness Up",
                modifier = Modifier.size(16.dp)
            )
        },
        variant = !enabled,
        steps = 8,
        modifier = modifier,
        colors = colors,
        enabled = sliderEnabled,
    )
}
