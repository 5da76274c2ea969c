package app.slider

import androidx.compose.ui.graphics.Color

/**
 * Complete color configuration for a EvreRo slider.
 */
data class EvreRoSliderColors(
    val activeColor: Color,
    val inactiveColor: Color,
    val thumbColor: Color,
    val disabledThumbColor: Color,
    val disabledActiveColor: Color,
    val disabledInactiveColor: Color,
)
