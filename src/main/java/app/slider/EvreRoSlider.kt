package app.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A slider over the whole values 0..steps with content at both ends, as BrightnessSlider and
 * MotionSpeedSlider call it. variant draws the track in the colors' disabled pair (the alternate
 * look) whatever enabled says; enabled alone decides whether it takes input.
 */
@Composable
internal fun EvreRoSlider(
    value: Int,
    onValueChange: (Int) -> Unit,
    startContent: @Composable RowScope.() -> Unit,
    endContent: @Composable RowScope.() -> Unit,
    variant: Boolean,
    steps: Int,
    modifier: Modifier = Modifier,
    colors: EvreRoSliderColors,
    enabled: Boolean = true,
) {
    val sliderColors = colors.toSliderColors().let {
        if (variant) it.copy(
            activeTrackColor = it.disabledActiveTrackColor,
            inactiveTrackColor = it.disabledInactiveTrackColor,
        ) else it
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        startContent()
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            modifier = Modifier.weight(1f),
            enabled = enabled,
            valueRange = 0f..steps.toFloat(),
            steps = (steps - 1).coerceAtLeast(0),
            colors = sliderColors,
        )
        endContent()
    }
}
