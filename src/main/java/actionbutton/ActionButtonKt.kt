/*
 * Defines six public action-button composables in two sizes (large and small) and three styles
 * (filled, outlined and text), each a thin wrapper. Every wrapper forwards its arguments to
 * LargeButtonBase or SmallButtonBase and passes a ButtonContent lambda built from the text and the
 * optional leading and trailing painters. The styles differ only in default colors and border
 * width (1.5.dp for outlined, null otherwise). The filled variants also install a ripple
 * configuration around the base.
 */
package actionbutton

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/**
 * The opt-in is required because LocalRippleConfiguration is an experimental Material3 API. Only
 * the filled variants expose an enabled parameter, and they forward it to the base.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LargeFilledActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.filledButtonColors(),

    ) {
    // Reads the current theme's onPrimary color during composition, so the ripple follows theme
    // changes.
    val rippleConfiguration =
        rippleConfigurationFor(ThemeColors.current.onPrimary)

    // The override applies only inside this subtree. The outlined and text variants skip it and
    // keep whatever ripple configuration is already provided above them.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // Passes a null border width, unlike the outlined variant's 1.5.dp. The icon arguments are
        // renamed here: leadingIcon becomes startIcon and trailingIcon becomes endIcon.
        LargeButtonBase(
            modifier = modifier,
            state = state,
            enabled = enabled,
            onClick = onClick,
            colors = colors,
            borderWidth = null,
            content = {
                (ButtonContent(
                    text = text,
                    startIcon = leadingIcon,
                    endIcon = trailingIcon
                ))
            }
        )
    }
}

/**
 * Has no enabled parameter and passes none, so the base's own default for that argument applies.
 * It also installs no ripple override.
 */
@Composable
fun LargeOutlinedActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.outlinedButtonColors(),
) {
    // Apart from the colors default, borderWidth = 1.5.dp is the only argument that differs from
    // the text variant.
    LargeButtonBase(
        state = state,
        onClick = onClick,
        colors = colors,
        modifier = modifier,
        borderWidth = 1.5.dp,
        content = {
            ButtonContent(text = text, startIcon = leadingIcon, endIcon = trailingIcon)
        }
    )
}

/**
 * Matches the outlined variant call for call, but passes a null border width and textButtonColors.
 */
@Composable
fun LargeTextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.textButtonColors(),
) {
    LargeButtonBase(
        state = state,
        onClick = onClick,
        colors = colors,
        modifier = modifier,
        borderWidth = null,
        content = {
            ButtonContent(text = text, startIcon = leadingIcon, endIcon = trailingIcon)
        }
    )
}

//---- Small Buttons ----//

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmallFilledActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.filledButtonColors(),
) {
    // Uses the same onPrimary-based ripple as the large filled button, so the two filled sizes
    // share ripple behaviour.
    val rippleConfiguration =
        rippleConfigurationFor(ThemeColors.current.onPrimary)

    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // Mirrors the large filled call; only the base composable differs, which leaves sizing to
        // SmallButtonBase.
        SmallButtonBase(
            state = state,
            onClick = onClick,
            colors = colors,
            enabled = enabled,
            modifier = modifier,
            borderWidth = null,
            content = {
                (ButtonContent(
                    text = text,
                    startIcon = leadingIcon,
                    endIcon = trailingIcon
                ))
            }
        )
    }
}

/**
 * The small counterpart of the large outlined button. It has no enabled parameter and no ripple
 * override.
 */
@Composable
fun SmallOutlinedActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.outlinedButtonColors(),
) {
    // Uses the same 1.5.dp border as the large outlined variant, so the border does not scale with
    // size.
    SmallButtonBase(
        state = state,
        onClick = onClick,
        colors = colors,
        borderWidth = 1.5.dp,
        modifier = modifier,
        content = {
            ButtonContent(
                text = text,
                startIcon = leadingIcon,
                endIcon = trailingIcon
            )
        }
    )
}

/**
 * The small counterpart of the large text button, using textButtonColors.
 */
@Composable
fun SmallTextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    state: ButtonState = ButtonState.NORMAL,
    colors: ButtonColors = ActionButtonDefaults.textButtonColors(),
) {
    // Passes a null border width and forwards the same three ButtonContent arguments as every
    // other wrapper in this file.
    SmallButtonBase(
        state = state,
        onClick = onClick,
        colors = colors,
        modifier = modifier,
        borderWidth = null,
        content = {
            ButtonContent(
                text = text,
                startIcon = leadingIcon,
                endIcon = trailingIcon
            )
        }
    )
}
