/*
 * Fills the toolbar's action row with a create-scene button and an overflow menu, turning each
 * click into a SceneAction sent to onAction. The caller supplies the menu's items and expanded
 * flag, so the menu opens only after the owner handles ExpandToolbarMenu and passes back
 * menuExpanded as true.
 */
package evrero.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.toolbar.PlayerToolbarMenu
import app.ui.menu.MenuEntry
import kotlinx.collections.immutable.ImmutableList

internal class PlayerToolbarContent(
    private val onAction: (SceneAction) -> Unit,
    private val enabled: Boolean,
    private val menuItems: ImmutableList<MenuEntry>,
    private val menuExpanded: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // Only this button follows enabled; the menu stays clickable either way.
        IconButton(
            onClick = {
                onAction(SceneAction.OpenCreateNewScene)
            },
            modifier = Modifier,
            enabled = enabled,
            content = ComposableSingletons.createPresetLambda
        )

        PlayerToolbarMenu(
            popupMenuItems = menuItems,
            expanded = menuExpanded,
            onClick = {
                onAction(SceneAction.ExpandToolbarMenu)
            },
            onOverflowClick = {
                onAction(SceneAction.DismissToolbarMenu)
            },
        )
    }
}
