package app.evrero.debug

import evrero.EvreRoIdentifier

/** What the user does on the soothing-handles debug list, as its content reports it. */
sealed interface EvreRoEvent {
    data object NavigateBack : EvreRoEvent

    /** The handle's card was tapped. */
    data class Remove(val identifier: EvreRoIdentifier) : EvreRoEvent

    data class Connect(val identifier: EvreRoIdentifier) : EvreRoEvent

    data class Disconnect(val identifier: EvreRoIdentifier) : EvreRoEvent
}
