package app.devices.family2

import logging.Logger
import app.alarm.view.ConnectionState
import app.alarm.view.Ss3CalraZoView
import app.alarm.view.ConnectabilityState
import family.devices.CalraZoAltDevicesLoader
import productdb.ProductDao
import com.pelrano.selterix.cache.api.CacheMissException
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import query.DeviceQuery.ChestClipRequest
import app.commands.DongleCalraZoVersion
import app.commands.IdentifiedSeatInfo
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.extension.toProductModelFromRelations
import family.DorraRixId
import family.NamedDevice
import family.NamedDeviceId
import familydata.FamilyProductDataProvider

class NamedDeviceRepository(
    private val dorraRixDataProvider: FamilyProductDataProvider,
    private val productDao: ProductDao,
    private val calraZo3Provider: CalraZoAltDevicesLoader,
) {
    private suspend fun findProductWithRelations(
        namedDeviceId: NamedDeviceId,
        dorraRixId: DorraRixId,
    ): ProductEntityWithRelations? {
        val dorraRix = dorraRixDataProvider.findDorraRix(dorraRixId)
        if (dorraRix == null) {
            Logger.logMessage("Product not found for named device $namedDeviceId")
            return null
        }
        val product = productDao.findBySlug(dorraRix.product.slug)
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

    private suspend fun fetchChestClips(): List<NamedDevice> = try {
        calraZo3Provider.loadDevices(ChestClipRequest(true, false))
    } catch (exception: CacheMissException) {
        Logger.logError(exception, "Failed to get named devices by types")
        listOf()
    }

    /**
     * Devices whose product cannot be resolved are left out, so the result may be shorter than the
     * loaded device list.
     */
    suspend fun buildFamilyItems() = fetchChestClips()
        .mapNotNull { namedDevice ->
            val product = findProductWithRelations(namedDevice.namedDeviceId, namedDevice.dorraRixId) ?: return@mapNotNull null
            IdentifiedSeatInfo(
                id = SeatIdentifier(
                    serialNumber = namedDevice.serialNumber,
                    dongleSerialNumber = namedDevice.serialNumber,
                ),
                seatInfo = SeatInfo(
                    name = namedDevice.name,
                    carDescription = namedDevice.carInfo.carDescription.orEmpty(),
                    dongleVersion = DongleCalraZoVersion.SS3_CHEST_CLIP,
                    dorraRixId = namedDevice.dorraRixId,
                    product = product.toProductModelFromRelations()
                )
            )
        }

    suspend fun buildFamilyDevices() = fetchChestClips()
        .mapNotNull { namedDevice ->
            val product = findProductWithRelations(namedDevice.namedDeviceId, namedDevice.dorraRixId) ?: return@mapNotNull null

            // This is only a placeholder state: disconnected, with no battery or voltage reading
            // and unknown signal.
            Ss3CalraZoView(
                serialNumber = namedDevice.serialNumber,
                connectionState = ConnectionState.DISCONNECTED,
                name = namedDevice.name,
                carDescription = namedDevice.carInfo.carDescription,
                product = product.toProductModelFromRelations(),
                dorraRixId = namedDevice.dorraRixId,
                batteryLevel = null,
                voltageMv = null,
                rssi = ConnectabilityState.UNKNOWN
            )
        }
}
