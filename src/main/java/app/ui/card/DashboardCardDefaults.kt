/*
 * Builds DashboardCardColors from theme colours for the enabled and disabled states.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/** Theme colours of [DashboardCard]; any colour passed replaces its default. */
object DashboardCardDefaults {
    /**
     * DashboardCardColors takes both containers before both contents, so the positional order here
     * differs from the parameter order.
     */
    @Composable
    fun dashboardCardColors(
        containerColor: Color = ThemeColors.colors.surface,
        contentColor: Color = ThemeColors.colors.onSurface,
        disabledContainerColor: Color = ThemeColors.colors.surfaceDisabled,
        disabledContentColor: Color = ThemeColors.colors.onSurfaceDisabled,
    ) = DashboardCardColors(containerColor, disabledContainerColor, contentColor, disabledContentColor)
}
