/*
 * Renders a toolbar overflow control: a row holding an icon button and a dropdown menu, plus a
 * themed divider and menu item for filling that menu. ToolbarMenu keeps no state of its own. The
 * caller holds the expanded flag and must flip it from onIconClick and onDismiss, otherwise the
 * menu never opens or never closes. Items and dividers go in the content lambda, which runs in the
 * menu's column scope.
 */
package app.toolbar.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

@Composable
fun ToolbarMenu(expanded: Boolean, modifier: Modifier = Modifier, onIconClick: () -> Unit = {}, onDismiss: () -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    Row(modifier = modifier) {
        IconButton(onClick = onIconClick, content = ToolbarMenuSingletons.iconLambda)
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, content = content)
    }
}

@Composable
fun ToolbarMenuDivider(modifier: Modifier = Modifier) {
    // Padding of 8dp goes above and below the 1dp line, after any modifier from the caller.
    Divider(modifier = modifier.padding(vertical = 8.dp), thickness = 1.dp, color = ThemeColors.current.dividerColor)
}

@Composable
fun ToolbarMenuItem(name: String, modifier: Modifier = Modifier, icon: ImageVector? = null, enabled: Boolean = true, color: Color? = null, onMenuItemClick: () -> Unit) {
    // One color argument overrides both the icon tint and the text color. With null, each falls
    // back to its own theme color.
    val iconColor = color ?: ThemeColors.current.iconColor
    val textColor = color ?: ThemeColors.current.textColor
    // Disabled items are drawn with reduced alpha
    val lead: (@Composable () -> Unit)? = icon?.let { img -> { Icon(imageVector = img, contentDescription = null, tint = if (enabled) iconColor else iconColor.copy(alpha = 0.4f)) } }
    DropdownMenuItem(text = { Text(text = name, color = if (enabled) textColor else textColor.copy(alpha = 0.4f), style = ThemeColors.typography.bodyLarge) }, onClick = onMenuItemClick, modifier = modifier.height(56.dp), leadingIcon = lead, enabled = enabled)
}
