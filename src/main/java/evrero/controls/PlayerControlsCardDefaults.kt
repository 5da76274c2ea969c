package evrero.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/**
 * Kotlin form of PlayerControlsCardDefaults.java (kept out: a compiled rendering). An omitted
 * colour takes its theme colour; the waveform colour is the active container.
 */
object PlayerControlsCardDefaults {
    @Composable
    fun playerControlsCardColors(
        containerColor: Color = ThemeColors.colors.cardBackground,
        playButtonContainerColor: Color = ThemeColors.colors.primary,
        playButtonContentColor: Color = ThemeColors.colors.onPrimary,
        waveformColor: Color = ThemeColors.colors.primary,
    ) = PlayerControlsCardColors(containerColor, waveformColor, playButtonContainerColor, playButtonContentColor)
}
