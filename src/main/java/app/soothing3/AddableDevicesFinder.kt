/*
 * Scans nearby for devices of the requested type and returns only those whose MAC address is not
 * already among the known devices, each wrapped as an identifier. The scan runs on the IO
 * dispatcher, and its length is the gap between the two range bounds.
 */
package app.soothing3

import app.device.toDeviceType
import app.scan.NearbyDeviceScanner
import identifiers.MacAddress
import location.HomeGoodsFlowSource
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import evrero.EvreRoIdentifier
import kotlin.time.Duration.Companion.milliseconds

class AddableDevicesFinder(
    private val soothingDevicesRepository: HomeGoodsFlowSource,
    private val findAddableSoothingDevicesUseCase: NearbyDeviceScanner,
) : DeviceRepository {

    override suspend fun findAddableDevices(
        deviceType: KClass<*>,
        rangeStart: Long,
        rangeEnd: Long,
    ): List<EvreRoIdentifier> = withContext(Dispatchers.IO) {
        val peripheralType = deviceType.toDeviceType()
        // The timeout is rangeEnd minus rangeStart in milliseconds, so bounds of 1000 and 6000
        // give a 5-second scan.
        val addableDevices = findAddableSoothingDevicesUseCase.scanDevices(
            timeout = (rangeEnd - rangeStart).milliseconds,
            peripheralType = peripheralType,
        )

        // Only the first emission of the known-devices map is read, so the exclusion list is a
        // snapshot taken after the scan.
        val existingMacs = soothingDevicesRepository.observe().first().keys.map { it.macAddress.value }
        addableDevices
            .filter { macAddress -> !existingMacs.contains(macAddress) }
            .map { macAddress ->
                EvreRoIdentifier(
                    macAddress = MacAddress(macAddress),
                )
            }
    }
}
