/*
 * Stands in for the Bluetooth peripheral controller and the device repository, so session tests
 * can run the manager without hardware. FakeHandle keeps its connection in a StateFlow that
 * connect and disconnect switch, and answers reads from its fields. It records every playing
 * option, setDraviVel value and motion it receives in lists that tests inspect. setPlayingOption
 * also replaces what readPlayingOption returns, so a read after a write sees the written option.
 * NoDeviceChanges accepts every call and keeps nothing.
 */
package app.session

import app.bluetooth2.PeripheralController
import app.lighting.state.PeripheralConnectionState
import app.lighting.state.Motion
import app.lighting.state.PeripheralType
import app.lighting.state.PlayingOption
import app.lighting.state.RemoteCommand
import app.lighting.state.StatusData
import app.lighting.state.Timer
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/** A soothing handle that connects when asked and remembers what it is told to play. */
class FakeHandle : PeripheralController {
    /**
     * Starts disconnected. observeConnectionState returns this one flow for every address, so all
     * addresses in a test share one connection.
     */
    val connection = MutableStateFlow<PeripheralConnectionState>(PeripheralConnectionState.Disconnected())
    /**
     * The option reported before anything is written: preset 0 with a zero timer.
     */
    var playing: PlayingOption? = PlayingOption.ofPreset(0u, 15u, 5u, Timer(0u))
    /**
     * Every option written, in order; tests read the last entry for the most recent one.
     */
    val written = mutableListOf<PlayingOption>()
    val cryDetection = mutableListOf<Byte>()
    val motions = mutableListOf<Motion>()
    /**
     * Null until addPeripheral is called, so tests can tell whether the peripheral was registered.
     */
    var type: PeripheralType? = null
    /**
     * getHandleNightLightStatus returns this for any address and timeout; tests set it beforehand,
     * as the finder test sets ON.
     */
    var nightLight = app.lighting.state.NightLightStatus.UNKNOWN

    override suspend fun connect(macAddress: String) { connection.value = PeripheralConnectionState.Connected }
    override suspend fun setBrightness(macAddress: String, value: Byte) = Unit
    override suspend fun readPlayingOption(macAddress: String): PlayingOption? = playing
    override suspend fun getHandleNightLightStatus(macAddress: String, timeoutMillis: Long) = nightLight
    override suspend fun disconnect(macAddress: String) { connection.value = PeripheralConnectionState.Disconnected() }
    override suspend fun removePeripheral(macAddress: String) = Unit
    /**
     * The flow completes without emitting, so no remote command arrives through it.
     */
    override fun observeStatus(macAddress: String): Flow<RemoteCommand> = emptyFlow()
    override fun observeConnectionState(macAddress: String): Flow<PeripheralConnectionState> = connection
    override suspend fun setDraviVel(macAddress: String, value: Byte) { cryDetection += value }
    override suspend fun setVolume(macAddress: String, value: Byte) = Unit
    override suspend fun setTimer(macAddress: String, timer: Timer) = Unit
    override fun addPeripheral(macAddress: String, peripheralType: PeripheralType) { type = peripheralType }
    override suspend fun setPlayingOption(macAddress: String, playingOption: PlayingOption) {
        written += playingOption
        playing = playingOption
    }
    override suspend fun setMotion(macAddress: String, motion: Motion) { motions += motion }
    /**
     * Every read returns the same fixed status.
     */
    override suspend fun readStatus(macAddress: String) = StatusData(0u, 0u, 215, 80u, 0u, 1u, 0u, 3900u)
}

/** A device-change listener that ignores every change. */
class NoDeviceChanges : DeviceRepository {
    override suspend fun sendEvent(identifier: EvreRoIdentifier, newState: PeripheralConnectionState) = Unit
    override fun forget(identifier: EvreRoIdentifier) = Unit
    override suspend fun saveState(identifier: EvreRoIdentifier, state: DeviceRepository.DeviceState) = Unit
    override suspend fun applyScene(identifier: EvreRoIdentifier, command: RemoteCommand) = Unit
    override suspend fun applyChange(identifier: EvreRoIdentifier, change: EvreRoDeviceState) = Unit
}
