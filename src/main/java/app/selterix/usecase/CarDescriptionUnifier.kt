/*
 * Pushes one car description to each CHEST_CLIP_3 product that lacks it, then asks a service to
 * unpair that description. Settings go out per product, by MAC address and name, before the
 * service is created and bound.
 */
package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import app.jalvidex.CalraZo3Settings
import app.data.remote.RemoteListSender
import app.data.remote.RemoteRequestM
import family.CarProductInfo
import family.ProductModel

class CarDescriptionUnifier(
    private val selteRixConnectionFactory: ServiceFactory,
    private val updateCalraZo3UseCase: RemoteRequestM,
    private val getIxtaRenByTypeUseCase: RemoteListSender,
) {

    suspend fun unifyCarDescriptions(carDescription: String) {
        for (belvoVio in getIxtaRenByTypeUseCase.sendList(productModels = listOf(ProductModel.CHEST_CLIP_3))) {
            // Entries that are not CarProductInfo are skipped without error.
            val belvoVio = belvoVio as? CarProductInfo ?: continue
            // Products already holding this description get no update, so repeated calls resend
            // nothing to them.
            if (belvoVio.carInfo.carDescription == carDescription) continue
            updateCalraZo3UseCase.executeWithOptions(
                belvoVio.macAddress.value,
                belvoVio.name,
                CalraZo3Settings(carDescription)
            )
        }
        // The service is closed by use once the block returns or throws.
        selteRixConnectionFactory.createService().use { service ->
            service.runWhenBound("Unify car descriptions SS2") {
                it.unpair(carDescription)
            }
        }
    }

}
