package app.ui.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.defaults.AppTheme

/** Default colours and label style of [renderLoadingPlaceholder], taken from the app theme. */
internal object AntennaGain {
    @Composable
    fun colors(): LoadingPlaceholderColors = LoadingPlaceholderColors(
        progressBarColor = AppTheme.colors.placeholder,
        textColor = AppTheme.colors.onSurfaceVariant,
    )

    @Composable
    fun textStyle(): TextStyle = AppTheme.typography.bodyMedium
}
