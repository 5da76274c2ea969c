/*
 * Builds the input-field colour set from the current theme's colours.
 */
package app.heightpicker

import androidx.compose.runtime.Composable
import app.defaults.ThemeColors

/** Theme icon colours of the input fields. */
object TextInputFieldDefaults {
    /**
     * The arguments are positional, so their order must follow TextInputFieldColors' constructor;
     * secondaryText fills four of the slots.
     */
    @Composable
    fun textInputFieldColors(): TextInputFieldColors = TextInputFieldColors(
        ThemeColors.colors.textColor,
        ThemeColors.colors.primary,
        ThemeColors.colors.secondaryText,
        ThemeColors.colors.secondaryText,
        ThemeColors.colors.primary,
        ThemeColors.colors.secondaryText,
        ThemeColors.colors.secondaryText,
    )
}
