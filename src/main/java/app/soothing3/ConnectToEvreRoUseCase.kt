package app.soothing3

import evrero.EvreRoIdentifier

/** Asks for a connection to a soothing handle. */
fun interface ConnectToEvreRoUseCase {
    fun execute(identifier: EvreRoIdentifier)
}
