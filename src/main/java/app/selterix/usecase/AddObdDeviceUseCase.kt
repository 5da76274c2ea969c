/*
 * Registers a scanned OBD device through a service connection in three ordered steps: send the
 * device's MAC, type and firmware, suspend until the bound service lists an active dongle with
 * that MAC, then update its vehicle with an empty string and null. If any step throws, it calls
 * connect with the MAC as the revert step and rethrows the same error. use closes the connection
 * only after the revert has run.
 */
package app.selterix.usecase

import app.alarm.view.SS2DongleView
import app.bluetooth3.ServiceFactory
import com.pelrano.selterix.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import kotlinx.coroutines.flow.first

class AddObdDeviceUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory
) {
    suspend fun addObdDevice(device: ScannedObdDevice) {
        val bluetoothConnection = selteRixServiceConnectionFactory.createService()

        bluetoothConnection.use { connection ->
            try {
                connection.checkBindingAllowed(allowStart = true)
                connection.runWhenBound(
                    operationName = "AddSS2ObdUseCase - Add OBD device",
                ) {
                    it.sendCommand(
                        device.macAddress,
                        DeviceTypeWrapper(device.deviceType),
                        device.firmwareVersion,
                    )
                }
                // wait until the added device reports a connected state
                connection.observeIsBound().first {
                    // Suspends until an SS2 dongle with this MAC address is active (CONNECTED or READY).
                    it.registeredDevices.filterIsInstance<SS2DongleView>()
                        .filter { it.identifier == device.macAddress }
                        .any { it.connectionState.isActive }
                }
                // sucessful adding - send car detail
                connection.runWhenBound(
                    operationName = "AddSS2ObdUseCase - Save car detail",
                ) {
                    // This update runs only after the active-state wait returns, so it targets a
                    // dongle that is already connected or ready.
                    it.updateVehicle(
                        device.macAddress,
                        "",
                        null,
                    )
                }
            } catch (t: Throwable) {
                // Catching Throwable means cancellation while suspended in first also reaches this
                // revert, and it still runs inside use while the connection is open.
                connection.runWhenBound(
                    operationName = "AddSS2ObdUseCase - Revert adding OBD",
                ) {
                    it.connect(
                        device.macAddress,
                    )
                }
                throw t
            }
        }
    }
}
