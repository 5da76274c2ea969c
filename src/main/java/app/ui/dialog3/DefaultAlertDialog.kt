/*
 * Wraps the Material 3 AlertDialog and fills the shape, container color and the icon, title and
 * text content colors from the app theme. Tonal elevation defaults to zero, so no tonal tint is
 * added over containerColor. Every argument is passed through unchanged, and onDismiss becomes
 * onDismissRequest.
 */
package app.ui.dialog3

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.defaults.ThemeColors

/**
 * Only onDismiss and confirmButton are required. The nullable dismissButton, icon, title and text
 * slots default to null, and AlertDialog then leaves that section out.
 */
@Composable
fun DefaultAlertDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = ThemeColors.shapes.dialog,
    containerColor: Color = ThemeColors.colors.surface,
    iconContentColor: Color = ThemeColors.colors.onSurface,
    titleContentColor: Color = ThemeColors.colors.title,
    textContentColor: Color = ThemeColors.colors.text,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties()
) = AlertDialog(
    onDismissRequest = onDismiss,
    modifier = modifier,
    confirmButton = confirmButton,
    dismissButton = dismissButton,
    icon = icon,
    title = title,
    text = text,
    shape = shape,
    containerColor = containerColor,
    iconContentColor = iconContentColor,
    titleContentColor = titleContentColor,
    textContentColor = textContentColor,
    tonalElevation = tonalElevation,
    properties = properties
)
