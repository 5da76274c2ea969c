package app.soothing3

import evrero.EvreRoIdentifier

/** Disconnects a soothing handle for a while, so that another phone can connect to it. */
fun interface TemporarilyDisconnectEvreRoUseCase {
    fun execute(identifier: EvreRoIdentifier)
}
