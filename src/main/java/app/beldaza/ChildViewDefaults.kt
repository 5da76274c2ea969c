package app.beldaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/** Colours of a [ChildView] card: its container, the selection outline and each text line. */
@Immutable
class ChildCardColors(
    private val container: Color,
    private val selected: Color,
    private val name: Color,
    private val date: Color,
    private val height: Color,
    private val weight: Color,
) {
    fun containerColor() = container
    fun selectedColor() = selected
    fun nameColor() = name
    fun dateColor() = date
    fun heightColor() = height
    fun weightColor() = weight
}

/** The theme's defaults for [ChildView]. */
object ChildViewDefaults {
    @Composable
    fun childCardColors(): ChildCardColors = ChildCardColors(
        container = ThemeColors.colors.surfaceVariant,
        selected = ThemeColors.colors.primary,
        name = ThemeColors.colors.textPrimary,
        date = ThemeColors.colors.textSecondary,
        height = ThemeColors.colors.textSecondary,
        weight = ThemeColors.colors.textSecondary,
    )

    @Composable
    fun childViewTextStyles(): ChildViewTextStyles = ChildViewTextStyles(
        nameTextStyle = ThemeColors.typography.titleMedium,
        dateTextStyle = ThemeColors.typography.bodySmall,
        weightTextStyle = ThemeColors.typography.bodySmall,
        heightTextStyle = ThemeColors.typography.bodySmall,
    )
}
