package app.slider

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons4.Icons
import app.icons4.VolumeHigh
import app.icons4.VolumeLow
import evrero.Volume
import kotlin.math.roundToInt

/**
 * Volume slider over 0..28 between a low and a high volume icon; with showPercent the level is
 * also written as a percentage of the maximum after the high icon.
 */
@Composable
fun VolumeSlider(
    value: Volume,
    onValueChange: (Volume) -> Unit,
    showPercent: Boolean,
    modifier: Modifier = Modifier,
) {
    EvreRoSlider(
        value = value.value,
        onValueChange = { onValueChange(Volume.fromValue(it)) },
        startContent = { Icon(Icons.VolumeLow, contentDescription = null) },
        endContent = {
            Icon(Icons.VolumeHigh, contentDescription = null)
            if (showPercent) Text("${(value.value * 100f / Volume.maxVolume).roundToInt()}%")
        },
        variant = false,
        steps = Volume.maxVolume,
        modifier = modifier,
        colors = EvreRoSliderDefaults.sceneDetailSliderColors(),
    )
}
