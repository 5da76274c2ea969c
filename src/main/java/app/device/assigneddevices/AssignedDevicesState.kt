package app.device.assigneddevices

import kotlinx.collections.immutable.PersistentList

/** The assigned-devices section of a product detail screen: the named devices with their connection. */
sealed interface AssignedDevicesState {
    data object Idle : AssignedDevicesState
    data object Loading : AssignedDevicesState
    data object Error : AssignedDevicesState
    data class Loaded(val devices: PersistentList<DeviceEntry>) : AssignedDevicesState
}
