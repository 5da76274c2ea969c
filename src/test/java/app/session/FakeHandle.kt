package app.session

import app.bluetooth2.PreferenceStore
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
class FakeHandle : PreferenceStore {
    val connection = MutableStateFlow<PeripheralConnectionState>(PeripheralConnectionState.Disconnected())
    var playing: PlayingOption? = PlayingOption.ofPreset(0u, 15u, 5u, Timer(0u))
    val written = mutableListOf<PlayingOption>()
    val cryDetection = mutableListOf<Byte>()
    val motions = mutableListOf<Motion>()
    var type: PeripheralType? = null
    var nightLight = app.lighting.state.ConnectionState.UNKNOWN

    override suspend fun getBoolean(p0: String) { connection.value = PeripheralConnectionState.Connected }
    override suspend fun getByte(p0: String, p1: Byte) = Unit
    override suspend fun getEnumValue(p0: String): PlayingOption? = playing
    override suspend fun getHandleNightLightStatus(p0: String, p1: Long) = nightLight
    override suspend fun getInt(p0: String) { connection.value = PeripheralConnectionState.Disconnected() }
    override suspend fun getString(p0: String) = Unit
    override fun observeString(p0: String): Flow<RemoteCommand> = emptyFlow()
    override fun observeValue(p0: String): Flow<PeripheralConnectionState> = connection
    override suspend fun putByte(p0: String, p1: Byte) { cryDetection += p1 }
    override suspend fun putByteValue(p0: String, p1: Byte) = Unit
    override suspend fun putEnum(p0: String, timer: Timer) = Unit
    override fun putPeripheralType(p0: String, peripheralType: PeripheralType) { type = peripheralType }
    override suspend fun putStringSet(p0: String, playingOption: PlayingOption) {
        written += playingOption
        playing = playingOption
    }
    override suspend fun putTemperatureUnit(p0: String, motion: Motion) { motions += motion }
    override suspend fun removeValue(p0: String) = StatusData(0u, 0u, 215, 80u, 0u, 1u, 0u, 3900u)
}

/** A device-change listener that ignores every change. */
class NoDeviceChanges : DeviceRepository {
    override suspend fun sendEvent(identifier: EvreRoIdentifier, e: PeripheralConnectionState) = Unit
    override fun forget(identifier: EvreRoIdentifier) = Unit
    override suspend fun saveState(identifier: EvreRoIdentifier, state: DeviceRepository.DeviceState) = Unit
    override suspend fun applyScene(identifier: EvreRoIdentifier, command: RemoteCommand) = Unit
    override suspend fun applyChange(identifier: EvreRoIdentifier, change: EvreRoDeviceState) = Unit
}
