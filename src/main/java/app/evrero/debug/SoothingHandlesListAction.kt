package app.evrero.debug

import evrero.EvreRoIdentifier

/** What the soothing-handles debug list asks its screen to do. */
sealed interface SoothingHandlesListAction {
    data object RefreshAction : SoothingHandlesListAction

    data class ReconnectAction(val identifier: EvreRoIdentifier) : SoothingHandlesListAction
}
