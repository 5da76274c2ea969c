/*
 * Each builder is composable because it reads ThemeColors at call time; any argument replaces only
 * its own slot.
 */
package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.defaults.ThemeColors

/** Theme colours and text styles of [InfoCard] for the info, warning and error kinds. */
object InfoCardDefaults {
    /**
     * Info kind: container, outline, icon and title take the info palette, while the description
     * and button content stay onSurface and the button outline stays accent in all three kinds.
     */
    @Composable
    fun infoCardColors(
        cardContainerColor: Color = ThemeColors.colors.infoContainer,
        cardOutlineColor: Color = ThemeColors.colors.info,
        iconColor: Color = ThemeColors.colors.info,
        titleColor: Color = ThemeColors.colors.info,
        descriptionColor: Color = ThemeColors.colors.onSurface,
        buttonOutlineColor: Color = ThemeColors.colors.accent,
        buttonContentColor: Color = ThemeColors.colors.onSurface,
    ) = InfoCardColors(cardContainerColor, cardOutlineColor, iconColor, titleColor, descriptionColor, buttonOutlineColor, buttonContentColor)

    /**
     * Warning kind differs from info only in using the warning container and the warning colour
     * for outline, icon and title.
     */
    @Composable
    fun warningCardColors(
        cardContainerColor: Color = ThemeColors.colors.warningContainer,
        cardOutlineColor: Color = ThemeColors.colors.warning,
        iconColor: Color = ThemeColors.colors.warning,
        titleColor: Color = ThemeColors.colors.warning,
        descriptionColor: Color = ThemeColors.colors.onSurface,
        buttonOutlineColor: Color = ThemeColors.colors.accent,
        buttonContentColor: Color = ThemeColors.colors.onSurface,
    ) = InfoCardColors(cardContainerColor, cardOutlineColor, iconColor, titleColor, descriptionColor, buttonOutlineColor, buttonContentColor)

    /**
     * Error kind follows the same pattern with the error palette; arguments are passed by
     * position, so InfoCardColors must keep the order container, outline, icon, title,
     * description, button outline, button content.
     */
    @Composable
    fun errorCardColors(
        cardContainerColor: Color = ThemeColors.colors.errorContainer,
        cardOutlineColor: Color = ThemeColors.colors.error,
        iconColor: Color = ThemeColors.colors.error,
        titleColor: Color = ThemeColors.colors.error,
        descriptionColor: Color = ThemeColors.colors.onSurface,
        buttonOutlineColor: Color = ThemeColors.colors.accent,
        buttonContentColor: Color = ThemeColors.colors.onSurface,
    ) = InfoCardColors(cardContainerColor, cardOutlineColor, iconColor, titleColor, descriptionColor, buttonOutlineColor, buttonContentColor)

    /**
     * Title and body styles come from the theme typography, read through ThemeColors like the
     * colours.
     */
    @Composable
    fun infoCardTextStyles(
        titleStyle: TextStyle = ThemeColors.typography.title,
        bodyStyle: TextStyle = ThemeColors.typography.body,
    ) = InfoCardTextStyles(titleStyle, bodyStyle)
}
