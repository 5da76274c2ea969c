/*
 * Immutable screen state for the debug handle list: savedDevices stays Loading until a device list
 * arrives, and batteryPercentages, initially empty, maps identifiers to reported percentages.
 */
package app.evrero.debug

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier

data class SoothingHandlesListState(
    val savedDevices: SavedDevicesState = SavedDevicesState.Loading,
    val batteryPercentages: PersistentMap<EvreRoIdentifier, Int> = persistentMapOf()
) {

  sealed class SavedDevicesState {
    data object Loading : SavedDevicesState()
    data class Loaded(val soothingHandles: PersistentList<Pair<EvreRoIdentifier, EvreRoDeviceState>>) : SavedDevicesState()
  }
}
