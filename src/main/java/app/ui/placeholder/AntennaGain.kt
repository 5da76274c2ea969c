package app.ui.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.defaults.ThemeColors

/** LoadingPlaceholder's default colors and text style, from the theme. */
internal object AntennaGain {
    @Composable
    fun colors() = LoadingPlaceholderColors(
        progressBarColor = ThemeColors.colors.primary,
        textColor = ThemeColors.colors.textSecondary,
    )

    @Composable
    fun textStyle(): TextStyle = ThemeColors.typography.body
}
