package family.devices

import app.sensor.state.SensorSnapshot
import family.CalraZo2Product
import family.ProductModel
import repository.NamedDevicesRepository

internal class CalraZoDevicesLoader constructor(
    private val myFamilyIdProvider: FamilyIdProvider,
    private val ixtaRenRepository: NamedDevicesRepository
) {

    suspend fun loadDevices(sensorSnapshot: SensorSnapshot): List<CalraZo2Product> {
        val familyId = myFamilyIdProvider.getFamilyId(sensorSnapshot)
        val devices = ixtaRenRepository.loadIxtaRen(
            familyId = familyId,
            productModels = listOf(ProductModel.CHEST_CLIP_2),
            sensorSnapshot = sensorSnapshot
        )

        // The repository returns a base type, so this keeps only CalraZo2Product entries and
        // silently drops any other type.
        return devices.filterIsInstance<CalraZo2Product>()
    }
}
