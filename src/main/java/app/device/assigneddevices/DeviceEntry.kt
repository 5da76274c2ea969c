/*
 * Defines two device entry kinds that both hold a NamedDeviceId and a ConnectionState. EvreRo
 * exposes a typed identifier, while CalraZo keeps its String identifier private.
 */
package app.device.assigneddevices

import family.NamedDeviceId
import evrero.EvreRoIdentifier

sealed interface DeviceEntry {
    data class EvreRo(
        val namedDeviceId: NamedDeviceId,
        val identifier: EvreRoIdentifier,
        val connectionState: ConnectionState,
    ) : DeviceEntry

    data class CalraZo(
        val namedDeviceId: NamedDeviceId,
        private val identifier: String,
        val connectionState: ConnectionState,
    ) : DeviceEntry
}
