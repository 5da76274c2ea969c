/*
 * Keeps one EvreRoPeripheral per MAC address and forwards each PeripheralController call to the
 * instance registered for that address. addPeripheral must be called for an address before any
 * other per-address call, or getPeripheral throws UnknownPeripheralException. Every registered
 * peripheral shares the injected coroutine scope and the StateHolder. getHandleNightLightStatus is
 * the exception: it builds a short-lived peripheral outside the map, connects it, reads it and
 * closes it.
 */
package app.bluetooth2

import android.content.Context
import app.lighting.state.NightLightStatus
import app.lighting.state.PeripheralConnectionState
import app.lighting.state.Motion
import app.lighting.state.PeripheralType
import app.lighting.state.PlayingOption
import app.lighting.state.RemoteCommand
import app.lighting.state.Timer
import com.pelrano.selterix.libs.evrero.blesdk.exception.UnknownPeripheralException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class PeripheralManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val stateProvider: StateHolder
) : PeripheralController {

    /**
     * One instance per MAC address. Entries are added only by addPeripheral and removed only by
     * removePeripheral.
     */
    private val peripherals = mutableMapOf<String, EvreRoPeripheral>()

    /**
     * Throws for any MAC address not added by addPeripheral, or already removed by removePeripheral.
     */
    private fun getPeripheral(macAddress: String): EvreRoPeripheral =
        peripherals[macAddress] ?: throw UnknownPeripheralException(macAddress)

    private suspend fun readPeripheralState(peripheral: EvreRoPeripheral): NightLightStatus {
        return peripheral.readPlayingOption()?.toPowerState() ?: NightLightStatus.UNKNOWN
    }

    /**
     * Power state is taken from playback alone: a playing song counts as ON and anything else as
     * OFF. When readPlayingOption returns null, the caller above maps the result to UNKNOWN.
     */
    private fun PlayingOption.toPowerState(): NightLightStatus {
        return when {
            isPlayingSong -> NightLightStatus.ON
            else -> NightLightStatus.OFF
        }
    }

    /**
     * The entry is removed before closing, so later calls for this address throw. An address that
     * is not in the map is a no-op.
     */
    override suspend fun removePeripheral(macAddress: String) {
        val peripheral = peripherals.remove(macAddress)
        peripheral?.close()
    }

    /**
     * A repeated add keeps the existing instance and ignores the new peripheralType.
     */
    override fun addPeripheral(macAddress: String, peripheralType: PeripheralType) {
        if (peripherals[macAddress] == null) {
            peripherals[macAddress] = EvreRoPeripheral(
                macAddress = macAddress,
                context,
                scope,
                peripheralType,
                stateProvider
            )
        }
    }

    override fun observeStatus(macAddress: String): Flow<RemoteCommand> =
        getPeripheral(macAddress).observeStatus()

    override suspend fun setPlayingOption(macAddress: String, playingOption: PlayingOption) =
        getPeripheral(macAddress).setDeviceSettings(playingOption)

    override suspend fun disconnect(macAddress: String): Unit =
        getPeripheral(macAddress).endOperation()

    override suspend fun connect(macAddress: String) =
        getPeripheral(macAddress).beginOperation()

    override suspend fun setDraviVel(macAddress: String, value: Byte) =
        getPeripheral(macAddress).setDraviVel(value)

    /**
     * The signed byte is reinterpreted, not clamped: -1 becomes 255 and -128 becomes 128.
     */
    override suspend fun setVolume(macAddress: String, value: Byte) =
        getPeripheral(macAddress).setGain(value.toUByte())

    /**
     * This does not use the map, so it works for an address that has never been added. Any failure
     * or timeout yields UNKNOWN instead of throwing.
     */
    override suspend fun getHandleNightLightStatus(
        macAddress: String,
        timeoutMillis: Long
    ): NightLightStatus {
        val peripheral = EvreRoPeripheral(
            macAddress = macAddress,
            context,
            scope,
            PeripheralType.UnknownPeripheralType,
            stateProvider
        )

        return try {
            peripheral.beginOperation()
            // Only the wait for Connected and the read fall under the timeout; the beginOperation
            // call before it is unbounded.
            withTimeout(timeoutMillis) {
                peripheral.getConnectionStateFlow().first { it is PeripheralConnectionState.Connected }
                readPeripheralState(peripheral)
            }
        } catch (ex: Exception) {
            // If the caller was cancelled, this rethrows so that cancellation is not turned into
            // UNKNOWN. A timeout from withTimeout leaves the caller active, so it is logged and
            // returns UNKNOWN.
            coroutineContext.ensureActive()
            Timber.e(
                ex,
                "Error while connecting to Soothing handle to retrieve Night light status."
            )
            NightLightStatus.UNKNOWN
        } finally {
            try {
                // A close failure is swallowed unless the caller has been cancelled, so it cannot
                // replace the result computed above.
                peripheral.close()
            } catch (ex: Exception) {
                coroutineContext.ensureActive()
            }
        }
    }

    override suspend fun setBrightness(macAddress: String, value: Byte) {
        // As in setVolume, negative bytes map to 128 through 255.
        getPeripheral(macAddress).setBrightness(value.toUByte())
    }

    override suspend fun readStatus(macAddress: String) =
        getPeripheral(macAddress).readSettings()

    override suspend fun setTimer(macAddress: String, timer: Timer) {
        getPeripheral(macAddress).setTimer(timer)
    }

    /**
     * The flow comes from the registered instance, so it stops reflecting this address after
     * removePeripheral closes that instance.
     */
    override fun observeConnectionState(macAddress: String): Flow<PeripheralConnectionState> {
        return getPeripheral(macAddress).getConnectionStateFlow()
    }

    override suspend fun setMotion(macAddress: String, motion: Motion) {
        getPeripheral(macAddress).setMotion(motion)
    }

    override suspend fun readPlayingOption(macAddress: String): PlayingOption? =
        getPeripheral(macAddress).readPlayingOption()
}
