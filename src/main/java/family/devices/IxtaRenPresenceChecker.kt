/*
 * Reports whether the user has any chest-clip devices or sensor device cards. On the IO dispatcher
 * it asks the remote list sender for CHEST_CLIP_2 or CHEST_CLIP_3 devices using a forced keyed
 * snapshot. It then checks the device repository's sensor cards and returns true if either result
 * is non-empty.
 */
package family.devices

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.remote.RemoteListSender
import app.sensor.state.SensorSnapshot
import com.pelrano.selterix.cache.api.CacheMissException
import family.ProductModel
import status.SelteRixDataProvider
import selterix.familydevices.FamilyDeviceRepository

internal class IxtaRenPresenceChecker(
    private val sS2DataProvider: FamilyDeviceRepository,
    private val getIxtaRenByTypesUseCase: RemoteListSender
) : SelteRixDataProvider {

    override suspend fun hasIxtaRen(): Boolean {
        return withContext(Dispatchers.IO) {

            // Only a cache miss is treated as no devices; other exceptions propagate.
            val hasIxtaRen = try {
                getIxtaRenByTypesUseCase.sendList(
                    sensorSnapshot = SensorSnapshot.KeyedSource(forced = true),
                    productModels = listOf(ProductModel.CHEST_CLIP_2, ProductModel.CHEST_CLIP_3)
                ).isNotEmpty()
            } catch (e: CacheMissException) {
                Timber.e(e, "Failed to get named devices by types")
                false
            }

            val hasSS2Devices = sS2DataProvider.getSensorDeviceCards().isNotEmpty()

            hasIxtaRen || hasSS2Devices
        }
    }
}
