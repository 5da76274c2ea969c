/*
 * Keeps the toolbar menu's composable lambdas as fields of a singleton object, so ToolbarMenu is
 * handed the same lambda instances on every recomposition instead of new ones. iconLambda draws a
 * 24dp MoreVert icon tinted from the theme, and ToolbarMenu places it inside its IconButton.
 * ToolbarMenuItemsContent supplies a sample menu body: one item with an icon, one without, then a
 * divider.
 */
package app.toolbar.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

object ToolbarMenuSingletons {
    val iconLambda: @Composable () -> Unit = { ToolbarIconContent.content() }

    private val menuItemsLambda: @Composable ColumnScope.() -> Unit = { with(ToolbarMenuItemsContent) { content() } }

    object ToolbarIconContent {
        @Composable
        fun content() {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.current.iconTint
            )
        }
    }

    object ToolbarMenuItemsContent {
        /**
         * Click handlers are created once as fields and do nothing when invoked.
         */
        private val onIconClick = {}
        private val onNoIconClick = {}

        @Composable
        fun ColumnScope.content() {
            ToolbarMenuItem(
                name = "With Icon",
                icon = Icons.Filled.Settings,
                onMenuItemClick = onIconClick
            )

            ToolbarMenuItem(
                name = "Without Icon",
                onMenuItemClick = onNoIconClick
            )

            ToolbarMenuDivider()
        }
    }
}
