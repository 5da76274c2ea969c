/*
 * Declares the contract for device storage and commands, keyed by EvreRoIdentifier: pushing
 * connection states, saving DeviceState snapshots, and applying scenes or state changes. Every
 * member except forget suspends, so forget alone can be called outside a coroutine.
 */
package app.session

import app.lighting.state.PeripheralConnectionState
import app.lighting.state.RemoteCommand
import app.model.DraviVel
import app.model.Motion
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoScene

interface DeviceRepository {
    /**
     * Only preset is required; every other field may be null.
     */
    data class DeviceState(
        val matchedScene: EvreRoScene?,
        val preset: Preset,
        val draviVel: DraviVel?,
        val motion: Motion?,
        val duration: SceneDuration?
    )

    suspend fun sendEvent(identifier: EvreRoIdentifier, newState: PeripheralConnectionState)
    fun forget(identifier: EvreRoIdentifier)


    suspend fun saveState(identifier: EvreRoIdentifier, state: DeviceState)
    suspend fun applyScene(identifier: EvreRoIdentifier, command: RemoteCommand)
    suspend fun applyChange(identifier: EvreRoIdentifier, change: EvreRoDeviceState)
}
