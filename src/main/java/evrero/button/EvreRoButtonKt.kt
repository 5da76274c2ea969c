package evrero.button

import actionbutton.ActionButtonDefaults
import actionbutton.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/**
 * Every parameter defaults to a theme color, so callers pass only what differs. The pressed
 * border, disabled focused container and disabled focused border are always transparent, whatever
 * is passed.
 */
@Composable
fun ActionButtonDefaults.evreRoFilledButtonColors(
    containerColor: Color = ThemeColors.colors.buttonContainer,
    contentColor: Color = ThemeColors.colors.buttonContent,
    borderColor: Color = ThemeColors.colors.buttonBorder,
    disabledContainerColor: Color = ThemeColors.colors.buttonContent,
    disabledContentColor: Color = ThemeColors.colors.buttonDisabledContent,
    disabledBorderColor: Color = ThemeColors.colors.buttonDisabledBorder,
    focusedContainerColor: Color = ThemeColors.colors.buttonBorder,
    pressedContainerColor: Color = ThemeColors.colors.buttonContent
): ButtonColors = ButtonColors(
    containerColor = containerColor,
    contentColor = contentColor,
    focusedContainerColor = Color.Transparent,
    borderColor = borderColor,
    disabledContainerColor = disabledContainerColor,
    disabledFocusedContainerColor = Color.Transparent,
    disabledContentColor = disabledContentColor,
    disabledBorderColor = disabledBorderColor,
    disabledFocusedBorderColor = Color.Transparent,
    focusedContentColor = focusedContainerColor,
    pressedContainerColor = pressedContainerColor,
    pressedBorderColor = Color.Transparent,
)
