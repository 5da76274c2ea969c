/*
 * Menu entries for the Compose UI, either a placeholder that does nothing or an action with an
 * icon, a name and a click callback.
 */
package app.ui.menu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface MenuEntry {
    object NoMenuAction : MenuEntry

    /**
     * Enabled with no custom tint by default, and because the callback is a lambda, two actions
     * are equal only when they share the same callback instance.
     */
    data class Action(
        val icon: ImageVector,
        val name: String,
        val callback: () -> Unit,
        val isEnabled: Boolean = true,
        val customTint: Color? = null
    ) : MenuEntry
}
