package app.ui.card2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/**
 * Theme-backed color presets for product detail cards, one per device state; each preset only
 * swaps the state color and keeps the theme's other card colors.
 */
object ProductDetailCardDefaults {
    @Composable
    fun colors(
        titleColor: Color = ThemeColors.colors.textPrimary,
        statusColor: Color = ThemeColors.colors.inactive,
        containerColor: Color = ThemeColors.colors.cardBackground,
        disabledContainerColor: Color = ThemeColors.colors.disabledContainer,
        imageBackgroundColor: Color = ThemeColors.colors.imageBackground,
    ) = ProductDetailCardColors(titleColor, statusColor, containerColor, disabledContainerColor, imageBackgroundColor)

    object DeviceStateColors {
        @Composable
        fun connectedColors() = colors(statusColor = ThemeColors.colors.success)

        @Composable
        fun offlineColors() = colors(statusColor = ThemeColors.colors.inactive)

        @Composable
        fun temporaryDisconnectedColors() = colors(statusColor = ThemeColors.colors.warning)
    }
}
