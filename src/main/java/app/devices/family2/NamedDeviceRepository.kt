/*
 * Turns the family's chest-clip devices into two display models: seat info records and
 * SS3CalraZoView entries. Both public builders load the device list through fetchChestClips. For
 * each device they look up its product through the family product provider and then the product
 * store. Nothing is kept between calls, so each builder call repeats the load and the lookups.
 */
package app.devices.family2

import logging.Logger
import app.alarm.view.ConnectionState
import app.alarm.view.SS3CalraZoView
import app.alarm.view.ConnectabilityState
import family.devices.CalraZoAltDevicesLoader
import app.data.repository.ProductDataStore
import com.pelrano.selterix.cache.api.CacheMissException
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import app.sensor.state.SensorSnapshot
import app.commands.DongleCalraZoVersion
import app.commands.IdentifiedSeatInfo
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.extension.toProductModelFromRelations
import family.DorraRixId
import family.CarProductInfo
import family.NamedDeviceId
import family.domain.FamilyProductDataProvider

class NamedDeviceRepository internal constructor(
    private val dorraRixDataProvider: FamilyProductDataProvider,
    private val productDao: ProductDataStore,
    private val calraZo3Provider: CalraZoAltDevicesLoader,
) {
    /**
     * Resolves in two steps: first the family product by dorraRixId, then the stored product by
     * that family product's slug. Returns null when either step fails. A missing family product is
     * only logged as a message, while a missing slug match is logged as an exception without being
     * thrown.
     */
    private suspend fun findProductWithRelations(
        namedDeviceId: NamedDeviceId,
        dorraRixId: DorraRixId,
    ): ProductEntityWithRelations? {
        val dorraRix = dorraRixDataProvider.findDorraRix(dorraRixId)
        if (dorraRix == null) {
            Logger.logMessage("Product not found for named device $namedDeviceId")
            return null
        }
        val product = productDao.getProduct(dorraRix.product.slug)
        if (product == null) {
            Logger.logException(
                IllegalStateException(
                    "Product with slug ${dorraRix.product.slug} not found for " +
                            "family product ${dorraRix.id}.",
                ),
            )
        }
        return product
    }

    /**
     * Only CacheMissException is turned into an empty list, which makes both builders return empty
     * lists. Any other exception reaches the caller.
     */
    private suspend fun fetchChestClips(): List<CarProductInfo> = try {
        calraZo3Provider.loadDevices(SensorSnapshot.CalraZoRequest())
    } catch (exception: CacheMissException) {
        Logger.logError(exception, "Failed to get named devices by types")
        listOf()
    }

    /**
     * Devices whose product cannot be resolved are dropped instead of failing the whole list. The
     * device's one identifier fills both the MAC and serial fields, and a null car description
     * becomes an empty string.
     */
    suspend fun buildFamilyItems() = fetchChestClips()
        .mapNotNull { namedDevice ->
            val product = findProductWithRelations(namedDevice.namedDeviceId, namedDevice.dorraRixId) ?: return@mapNotNull null
            IdentifiedSeatInfo(
                identifierValue = SeatIdentifier(
                    macAddress = namedDevice.identifier(),
                    serialNumber = namedDevice.identifier(),
                ),
                seatInfoValue = SeatInfo(
                    seatName = namedDevice.name,
                    carDescription = namedDevice.carInfo.carDescription.orEmpty(),
                    seatDeviceType = DongleCalraZoVersion.SS3_CHEST_CLIP,
                    dorraRixId = namedDevice.dorraRixId.value,
                    productInfo = product.toProductModelFromRelations()
                )
            )
        }

    /**
     * Views start disconnected, with unknown connectability and no state or reconnect time. Unlike
     * in buildFamilyItems, the car description stays nullable here.
     */
    suspend fun buildFamilyDevices() = fetchChestClips()
        .mapNotNull { namedDevice ->
            val product = findProductWithRelations(namedDevice.namedDeviceId, namedDevice.dorraRixId) ?: return@mapNotNull null

            SS3CalraZoView(
                identifier = namedDevice.identifier(),
                connectionState = ConnectionState.DISCONNECTED,
                childName = namedDevice.name,
                carDescription = namedDevice.carInfo.carDescription,
                productInfo = product.toProductModelFromRelations(),
                dorraRixId = namedDevice.dorraRixId.value,
                calraZoState = null,
                reconnectAt = null,
                connectable = ConnectabilityState.UNKNOWN
            )
        }
}
