package app.ui.menu

import e1.G_2
import i1.d_2

sealed interface MenuEntry {
    object NoMenuAction : MenuEntry

    /**
     * isEnabled defaults to true and customTint to null when omitted.
     */
    data class Action(
        val icon: d_2,
        val name: String,
        val callback: () -> Unit,
        val isEnabled: Boolean = true,
        val customTint: G_2? = null
    ) : MenuEntry
}
