package app.soothing3

import app.device.DeviceTypeMapper
import app.scenes.HomeGoodsFlowSource
import app.usecase.FindAddableSoothingDevicesUseCase
import identifiers.MacAddress
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import evrero.EvreRoIdentifier

class AddableDevicesFinder(
    private val soothingDevicesRepository: HomeGoodsFlowSource,
    private val findAddableSoothingDevicesUseCase: FindAddableSoothingDevicesUseCase,
) : DeviceRepository {

    override suspend fun findAddableDevices(
        deviceType: KClass<*>,
        rangeStart: Long,
        rangeEnd: Long,
    ): List<EvreRoIdentifier> = withContext(Dispatchers.IO) {
        val peripheralType = DeviceTypeMapper.toDeviceType(deviceType)
        val addableDevices = findAddableSoothingDevicesUseCase.invoke(
            deviceType = peripheralType,
            rangeStart = rangeStart,
            rangeEnd = rangeEnd,
        )

        // Only the first emission is read, so this is a snapshot; devices added after it are not
        // excluded.
        val existingMacs = soothingDevicesRepository.getDevices().first().map { it.macAddress }
        // Already-known MACs are dropped, and found devices get a null bluetoothId.
        addableDevices
            .filter { macAddress -> !existingMacs.contains(macAddress) }
            .map { macAddress ->
                EvreRoIdentifier(
                    macAddress = MacAddress.of(macAddress),
                    bluetoothId = null,
                )
            }
    }
}
