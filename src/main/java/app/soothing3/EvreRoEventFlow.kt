/*
 * Polls the scene for an identifier in a loop and emits its battery percentage, or null when the
 * fetch returns nothing. It waits delayMillis between polls and stops when the collecting
 * coroutine is cancelled.
 */
package app.soothing3

import app.voice.Timed
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class EvreRoEventFlow(
    private val evreRoManager: EvreRoRepository,
) : Timed {

    override fun playFor(identifier: EvreRoIdentifier, delayMillis: Long): Flow<Int?> = flow {
        while (currentCoroutineContext().isActive) {
            val status = evreRoManager.fetchScene(identifier)
            emit(status?.batteryPercentage)
            delay(delayMillis)
        }
    }
}
