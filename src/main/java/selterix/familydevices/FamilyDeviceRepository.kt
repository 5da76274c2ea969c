/*
 * Builds display cards for two kinds of paired devices: named devices are matched to stored
 * product records, and linked sensor devices are matched to car details by MAC address.
 * Named-device cards flow through loadIxtaRen and then findProductForNamedDevice, and a device
 * whose product cannot be resolved is logged and left out instead of failing the whole list. Cache
 * misses from the device loaders are caught and logged, giving an empty list or false rather than
 * an exception.
 */
package selterix.familydevices

import app.commands.ClipIdentifier
import app.commands.DongleIdentifier
import app.commands.SS2ClipInfo
import app.commands.SS2DongleInfo
import app.commands.SS2IdentifiedClipInfo
import app.commands.SS2IdentifiedDongleInfo
import app.data.repository.CarDetailRepository
import app.data.repository.ProductDataStore
import app.data.repository.SensorDeviceRepository
import app.extension.toProductModelFromRelations
import app.sensor.state.SensorSnapshot
import com.pelrano.selterix.cache.api.CacheMissException
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import family.DorraRixId
import family.CalraZo2Product
import family.NamedDeviceId
import family.devices.CalraZoDevicesLoader
import family.devices.NamedDeviceRenamer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import family.domain.FamilyProductDataProvider

class FamilyDeviceRepository internal constructor(
    private val dorraRixDataProvider: FamilyProductDataProvider,
    private val productDao: ProductDataStore,
    private val sensorDeviceDao: SensorDeviceRepository,
    private val carDetailDao: CarDetailRepository,
    private val calraZo2Provider: CalraZoDevicesLoader,
    private val namedDeviceByMacAddressProvider: NamedDeviceRenamer,
) {
    /**
     * Two-step lookup: the family product is found by id, then the stored product is found by that
     * family product's slug. A miss at the first step logs a warning and a miss at the second logs
     * an error; both return null.
     */
    private suspend fun findProductForNamedDevice(deviceId: NamedDeviceId, productId: DorraRixId): ProductEntityWithRelations? {
        val productSelection = dorraRixDataProvider.findDorraRix(productId)
        return if (productSelection == null) {
            Logger.warn("Product not found for named device $deviceId")
            null
        } else {
            productDao.getProduct(productSelection.product.slug).also {
                if (it == null) {
                    Logger.error(IllegalStateException("Product with slug ${productSelection.product.slug} not found for family product ${productSelection.id}."))
                }
            }
        }
    }

    /**
     * Only CacheMissException is caught here, and it yields an empty list, so getDorraRixCards
     * returns no cards. Any other exception propagates to the caller.
     */
    private suspend fun loadIxtaRen(): List<CalraZo2Product> {
        return try {
            calraZo2Provider.loadDevices(
                sensorSnapshot = SensorSnapshot.CalraZoRequest(),
            )
        } catch (exception: CacheMissException) {
            Logger.error(exception, "Failed to get named devices by types")
            emptyList()
        }
    }

    /**
     * mapNotNull drops devices whose product lookup returns null, so the result can be shorter
     * than the loaded list. For example, three devices with one unresolvable product give two
     * cards.
     */
    suspend fun getDorraRixCards(): List<SS2IdentifiedClipInfo> = withContext(Dispatchers.IO) {
        loadIxtaRen().mapNotNull {
            val product = findProductForNamedDevice(it.id, it.dorraRixId) ?: return@mapNotNull null

            SS2IdentifiedClipInfo(
                identifier = ClipIdentifier(it.macAddress.value),
                info = SS2ClipInfo(
                    name = it.name,
                    dorraRixId = it.dorraRixId.value,
                    productInfo = product.toProductModelFromRelations(),
                ),
            )
        }
    }

    /**
     * Unlike getDorraRixCards, this runs on the caller's dispatcher.
     */
    suspend fun getSensorDeviceCards(): List<SS2IdentifiedDongleInfo> {
        // Both lists are loaded once, before mapping, so each device is matched against car
        // details held in memory rather than through a query per device.
        val linkedSensorDevices = sensorDeviceDao.loadDevices()
        val carDetails = carDetailDao.loadAllDetails()

        // Every sensor device yields a card. find takes the first car detail whose obdMacAddress
        // equals the device's MAC, and a missing or blank description becomes null.
        return linkedSensorDevices.map { sensorDevice ->
            val carDetail = carDetails.find { it.obdMacAddress == sensorDevice.macAddress }

            SS2IdentifiedDongleInfo(
                identifier = DongleIdentifier(sensorDevice.macAddress),
                info = SS2DongleInfo(
                    carDescription = carDetail?.description?.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    /**
     * Returns true only when renameDevice returns non-null for the clip's MAC address. A cache
     * miss is logged and reported as false, the same result as no match.
     */
    suspend fun hasNamedDeviceForMacAddress(clipIdentifier: ClipIdentifier): Boolean {
        return try {
            namedDeviceByMacAddressProvider.renameDevice(
                name = clipIdentifier.macAddress,
                sensorSnapshot = SensorSnapshot.NetworkSource,
            ) != null
        } catch (exception: CacheMissException) {
            Logger.error(exception, "Failed to get named device by mac address")
            false
        }
    }
}
