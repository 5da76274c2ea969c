package app.session

import evrero.CameraEvent
import evrero.EvreRoDeviceState
import kotlinx.coroutines.flow.Flow

/**
 * State holder of one soothing handle: turns user commands into device events and folds device
 * updates into the handle's state.
 */
interface HandleRegistration {
    val state: Flow<EvreRoDeviceState>

    fun handle(command: CameraEvent): Pair<List<DeviceEvent>, EvreRoDeviceState>

    fun reduce(event: DeviceUpdate): EvreRoDeviceState
}
