/*
 * Renders a circular toggle button whose container and content colours come from a six-colour set,
 * chosen by enabled and the checked state. ToggleableIcon is a trailing-lambda form that forwards
 * every argument unchanged to ToggleableIconButton. ToggleableIconDefaults builds the colour set
 * from AppTheme values.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.defaults.AppTheme

/**
 * Round icon button that shows its checked state through [colors]. With selectable false it keeps
 * the unchecked colours whatever checked is; enabled false uses the disabled pair.
 */
@Composable
fun ToggleableIconButton(
    checked: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: ToggleableIconColors = ToggleableIconDefaults.colors(),
    selectable: Boolean = true,
    enabled: Boolean = true,
) {
    val selected = selectable && checked
    // Clicking never changes checked here; the caller must flip it in onClick for the colours to
    // switch.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        color = when {
            // Disabled wins over selected, so checked true with enabled false still draws the
            // disabled pair; both when blocks test in this same order.
            !enabled -> colors.disabledContainerColor
            selected -> colors.selectedContainerColor
            else -> colors.unselectedContainerColor
        },
        contentColor = when {
            !enabled -> colors.disabledContentColor
            selected -> colors.selectedContentColor
            else -> colors.unselectedContentColor
        },
    ) {
        Box(contentAlignment = Alignment.Center) { content() }
    }
}

/**
 * The same button with the icon as a trailing lambda. Its parameter order differs, so the call
 * passes arguments by position in ToggleableIconButton's order.
 */
@Composable
fun ToggleableIcon(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ToggleableIconColors = ToggleableIconDefaults.colors(),
    selectable: Boolean = true,
    enabled: Boolean = true,
    icon: @Composable () -> Unit,
) = ToggleableIconButton(checked, onClick, icon, modifier, colors, selectable, enabled)

object ToggleableIconDefaults {
    // Each default is read from AppTheme when the call is made, and any single slot can be
    // overridden by name.
    @Composable
    fun colors(
        selectedContentColor: Color = AppTheme.colors.onPrimary,
        unselectedContentColor: Color = AppTheme.colors.onSurfaceVariant,
        disabledContentColor: Color = AppTheme.colors.disabledContent,
        selectedContainerColor: Color = AppTheme.colors.primary,
        unselectedContainerColor: Color = AppTheme.colors.surfaceVariant,
        disabledContainerColor: Color = AppTheme.colors.disabledContainer,
    ) = ToggleableIconColors(
        selectedContentColor, unselectedContentColor, disabledContentColor,
        selectedContainerColor, unselectedContainerColor, disabledContainerColor,
    )
}
