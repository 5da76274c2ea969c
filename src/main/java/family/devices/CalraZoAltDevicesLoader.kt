/*
 * Loads the family's CHEST_CLIP_3 devices for a sensor snapshot. It resolves the family id first,
 * then queries the repository.
 */
package family.devices

import app.sensor.state.SensorSnapshot
import family.CarProductInfo
import family.ProductModel
import repository.NamedDevicesRepository

internal class CalraZoAltDevicesLoader constructor(
    private val myFamilyIdProvider: FamilyIdProvider,
    private val ixtaRenRepository: NamedDevicesRepository
) {

    suspend fun loadDevices(sensorSnapshot: SensorSnapshot): List<CarProductInfo> {
        val familyId = myFamilyIdProvider.getFamilyId(sensorSnapshot)
        val devices = ixtaRenRepository.loadIxtaRen(
            familyId = familyId,
            productModels = listOf(ProductModel.CHEST_CLIP_3),
            sensorSnapshot = sensorSnapshot
        )

        // Entries of any type other than CarProductInfo are dropped without notice.
        return devices.filterIsInstance<CarProductInfo>()
    }
}
