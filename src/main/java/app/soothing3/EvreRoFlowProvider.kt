/*
 * Returns the repository's stream of identifier and device-state pairs unchanged, as given by
 * observeState.
 */
package app.soothing3

import app.voice.Stopper
import kotlinx.coroutines.flow.Flow
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository

class EvreRoFlowProvider(
    private val evreRoManager: EvreRoRepository,
) : Stopper {

    override fun invoke(): Flow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> {
        return evreRoManager.observeState()
    }
}
