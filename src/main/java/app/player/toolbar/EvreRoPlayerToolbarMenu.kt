/*
 * Builds a toolbar popup menu in list order, turning each Action entry into an item and each
 * NoMenuAction into a divider.
 */
package app.player.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toolbar.actions.ToolbarMenu
import app.toolbar.actions.ToolbarMenuDivider
import app.toolbar.actions.ToolbarMenuItem
import app.ui.menu.MenuEntry
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PlayerToolbarMenu(
	popupMenuItems: ImmutableList<MenuEntry>,
	expanded: Boolean,
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {
	},
	onOverflowClick: () -> Unit = {},
) {
	// The caller owns the open state through expanded; a dismissal is only reported through
	// onOverflowClick.
	ToolbarMenu(
		expanded = expanded,
		modifier = modifier,
		onIconClick = onClick,
		onDismiss = onOverflowClick,
	) {
		popupMenuItems.forEach { item ->
			when (item) {
				is MenuEntry.Action -> ToolbarMenuItem(
					name = item.name, icon = item.icon,
					enabled = item.isEnabled,
					color = item.customTint, onMenuItemClick = item.callback
				)
				// NoMenuAction is matched as a single value rather than a type.
				MenuEntry.NoMenuAction -> ToolbarMenuDivider()
			}
		}
	}
}
