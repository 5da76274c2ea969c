package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/**
 * The theme's colours for the action buttons; any colour passed replaces its default.
 */
object ActionButtonDefaults {

    /** Filled buttons draw no border. */
    @Composable
    fun filledButtonColors(
        containerColor: Color = ThemeColors.colors.primary,
        contentColor: Color = ThemeColors.colors.onPrimary,
        disabledContainerColor: Color = ThemeColors.colors.secondary,
        disabledContentColor: Color = ThemeColors.colors.primary,
        loadingContainerColor: Color = ThemeColors.colors.inactive,
        loadingContentColor: Color = ThemeColors.colors.onInactive,
        successContainerColor: Color = ThemeColors.colors.secondary,
        successContentColor: Color = ThemeColors.colors.onPrimary,
    ) = ButtonColors(
        containerColor, contentColor, Color.Transparent,
        disabledContainerColor, disabledContentColor, Color.Transparent,
        loadingContainerColor, loadingContentColor, Color.Transparent,
        successContainerColor, successContentColor, Color.Transparent,
    )

    /** Outlined buttons have no container colour. */
    @Composable
    fun outlinedButtonColors(
        contentColor: Color = ThemeColors.colors.content,
        borderColor: Color = ThemeColors.colors.secondary,
        disabledContentColor: Color = ThemeColors.colors.inactive,
        disabledBorderColor: Color = ThemeColors.colors.secondary,
        loadingContentColor: Color = ThemeColors.colors.inactive,
        loadingBorderColor: Color = ThemeColors.colors.inactive,
        successContentColor: Color = ThemeColors.colors.secondary,
        successBorderColor: Color = ThemeColors.colors.secondary,
    ) = ButtonColors(
        Color.Transparent, contentColor, borderColor,
        Color.Transparent, disabledContentColor, disabledBorderColor,
        Color.Transparent, loadingContentColor, loadingBorderColor,
        Color.Transparent, successContentColor, successBorderColor,
    )

    /** Outlined colours derived from one tint: faded to 40% where disabled or done. */
    @Composable
    fun tintedOutlinedButtonColors(
        contentColor: Color,
        borderColor: Color,
        disabledContentColor: Color = contentColor.copy(alpha = 0.4f),
        disabledBorderColor: Color = contentColor.copy(alpha = 0.4f),
        loadingContentColor: Color = contentColor,
        loadingBorderColor: Color = borderColor,
        successContentColor: Color = contentColor.copy(alpha = 0.4f),
        successBorderColor: Color = contentColor.copy(alpha = 0.4f),
    ) = outlinedButtonColors(
        contentColor, borderColor, disabledContentColor, disabledBorderColor,
        loadingContentColor, loadingBorderColor, successContentColor, successBorderColor,
    )

    /** Text buttons colour only their content. */
    @Composable
    fun textButtonColors(
        contentColor: Color = ThemeColors.colors.content,
        disabledContentColor: Color = ThemeColors.colors.inactive,
        loadingContentColor: Color = ThemeColors.colors.inactive,
        successContentColor: Color = ThemeColors.colors.secondary,
    ) = ButtonColors(
        Color.Transparent, contentColor, Color.Transparent,
        Color.Transparent, disabledContentColor, Color.Transparent,
        Color.Transparent, loadingContentColor, Color.Transparent,
        Color.Transparent, successContentColor, Color.Transparent,
    )
}
