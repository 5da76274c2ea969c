package app.slider

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun EvreRoSliderColors.toSliderColors(): SliderColors {
    // Track and thumb colors switch between their enabled and disabled pairs, but all four tick
    // colors use Color.LightGray, so ticks look the same in every state.
    return SliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = activeColor,
        activeTickColor = Color.LightGray,
        inactiveTrackColor = inactiveColor,
        inactiveTickColor = Color.LightGray,
        disabledThumbColor = disabledThumbColor,
        disabledActiveTrackColor = disabledActiveColor,
        disabledActiveTickColor = Color.LightGray,
        disabledInactiveTrackColor = disabledInactiveColor,
        disabledInactiveTickColor = Color.LightGray,
    )
}
