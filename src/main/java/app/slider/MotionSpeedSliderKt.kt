package app.slider

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons4.Icons
import app.model.MotionSpeed
import app.motion.icons.getHighSpeedIcon
import app.motion.icons.getLowSpeedIcon

/**
 * A specialized slider for motion speed selection.
 * 
 * @param motionSpeed Current motion speed
 * @param onMotionSpeedChange Callback when motion speed changes
 * @param modifier Modifier for the slider
 * @param colors Track and thumb colors, including the disabled ones
 * @param enabled Whether the slider is enabled
 */
@Composable
fun MotionSpeedSlider(
    motionSpeed: MotionSpeed,
    onMotionSpeedChange: (MotionSpeed) -> Unit,
    modifier: Modifier = Modifier,
    colors: EvreRoSliderColors = EvreRoSliderDefaults.solbeVanSliderColors(),
    enabled: Boolean = true
) {
    // Variant is always true here, so the style never follows enabled; enabled only decides
    // whether the slider takes input. Raw values are turned into MotionSpeed via MotionSpeed.from
    // before the callback, and five steps are used instead of brightness's eight.
    EvreRoSlider(
        value = motionSpeed.value,
        onValueChange = { value -> onMotionSpeedChange(MotionSpeed.fromValue(value)) },
        startContent = {
            Icon(
                Icons.MotionIcons.getLowSpeedIcon,
                contentDescription = "Slower",
                modifier = Modifier.size(16.dp)
            )
        },
        endContent = {
            Icon(
                Icons.MotionIcons.getHighSpeedIcon,
                contentDescription = "Faster",
                modifier = Modifier.size(16.dp)
            )
        },
        variant = true,
        steps = 5,
        modifier = modifier,
        colors = colors,
        enabled = enabled
    )
}
