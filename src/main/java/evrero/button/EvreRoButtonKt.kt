package evrero.button

import actionbutton.ActionButtonDefaults
import actionbutton.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/**
 * Every parameter defaults to a theme color, so callers pass only what differs. The loading and
 * success borders are always transparent, whatever is passed.
 */
@Composable
fun ActionButtonDefaults.evreRoFilledButtonColors(
    containerColor: Color = ThemeColors.colors.buttonContainer,
    contentColor: Color = ThemeColors.colors.buttonContent,
    borderColor: Color = ThemeColors.colors.buttonBorder,
    disabledContainerColor: Color = ThemeColors.colors.buttonContent,
    disabledContentColor: Color = ThemeColors.colors.buttonDisabledContent,
    disabledBorderColor: Color = ThemeColors.colors.buttonDisabledBorder,
    loadingContainerColor: Color = ThemeColors.colors.buttonBorder,
    successContainerColor: Color = ThemeColors.colors.buttonBorder,
): ButtonColors = ButtonColors(
    containerColor = containerColor,
    contentColor = contentColor,
    borderColor = borderColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    disabledBorderColor = disabledBorderColor,
    loadingContainerColor = loadingContainerColor,
    loadingContentColor = contentColor,
    loadingBorderColor = Color.Transparent,
    successContainerColor = successContainerColor,
    successContentColor = contentColor,
    successBorderColor = Color.Transparent,
)
