/*
 * Returns the MAC addresses of nearby peripherals whose night light reports ON. A sensor scan for
 * the given peripheral type runs for the caller's window, and each newly seen address starts one
 * asynchronous status read in a supervisor scope, keyed by address in a concurrent map. When the
 * window ends, only reads that have finished and report ON are kept; then the scope is cancelled
 * and the map cleared.
 */
package app.scan

import app.bluetooth2.PeripheralController
import app.lighting.state.NightLightStatus
import app.lighting.state.PeripheralType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.concurrent.ConcurrentHashMap
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import sensor.mapping.SensorCatalog

class NearbyDeviceScanner(
    private val bleScanner: SensorCatalog, private val bleManager: PeripheralController
) {

    private class AddressedStatus(val macAddress: String, val status: NightLightStatus)

    companion object {
        /**
         * Added to the caller's window for the outer timeout, so a 10 s scan is cut off after 15 s
         * and then yields an empty list.
         */
        private val scanTimeout = 5.toDuration(DurationUnit.SECONDS)
        // The status read's default timeout (PeripheralController.Defaults).
        private val statusTimeout = 10.toDuration(DurationUnit.SECONDS)
    }

    suspend fun scanDevices(
        timeout: Duration,
        peripheralType: PeripheralType = PeripheralType.UnknownPeripheralType,
    ): List<String> = withContext(Dispatchers.IO) {
        // Extra time beyond the scan window lets pending status requests finish.
        withTimeoutOrNull(timeout.plus(scanTimeout)) {
            coroutineScope {
                val devicesByAddress = ConcurrentHashMap<String, Deferred<AddressedStatus>>()
                // The supervisor job is a child of this scope's job, so one failing status read
                // does not cancel the scan or the other reads, and cancelling the caller still
                // reaches it. Because it never completes by itself, coroutineScope can only return
                // after the cancel below.
                val supervisor = CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]))
                bleScanner.observeSensors(SensorCatalog.sensorsFor(peripheralType)).filter { it.isNotEmpty() }.onEach {
                    requestStatuses(supervisor, it, devicesByAddress) }.launchIn(supervisor)
                delay(timeout)
                // Reads still pending when the window ends are left out rather than awaited.
                val names = devicesByAddress.values.filter { it.isCompleted }.map { it.getCompleted() }
                    .filter { it.status == NightLightStatus.ON }.map { it.macAddress }
                supervisor.cancel()
                devicesByAddress.clear()
                names
            }
        } ?: emptyList()
    }

    private fun requestStatuses(
        scope: CoroutineScope,
        serverDevices: List<ServerDevice>,
        deviceStatuses: MutableMap<String, Deferred<AddressedStatus>>
    ) {
        serverDevices.forEach { device ->
            val address = device.address
            // Each address is read only once per scan, even when later scan batches report it
            // again.
            if (deviceStatuses[address] == null) {
                deviceStatuses[address] = scope.async {
                    // A 10 s timeout is passed as 10000 ms.
                    AddressedStatus(address, bleManager.getHandleNightLightStatus(address, statusTimeout.inWholeMilliseconds))
                }
            }
        }
    }

}
