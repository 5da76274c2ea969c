/*
 * Deletes one named device of the caller's family. It first fetches the device, and if the device
 * is absent it logs a warning and returns. Otherwise it deletes the device, and a removal event
 * with the MAC address is tracked only when the device is a ProductDetails.
 */
package app.ixtaRen

import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import logging.Logger
import app.evrero.event.EvreRoRemoved
import family.NamedDeviceId
import family.ProductDetails
import tracking2.AnalyticsTracker

class DeleteNamedDeviceUseCase(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker,
) : DeleteNamedDeviceByIdUseCase {

    override suspend fun fetchById(namedDeviceId: NamedDeviceId) {
        val deviceId = namedDeviceId.value
        val familyId = getMyFamilyIdUseCase().value
        // Fetching before deleting is what turns an unknown id into a logged no-op instead of a
        // delete call.
        val device = ixtaRenRepository.fetchNamedDeviceByProduct(familyId, deviceId)
        if (device == null) {
            Logger.w("Trying to delete named device with id ${NamedDeviceId(deviceId)}. - not found")
            return
        }

        ixtaRenRepository.deleteNamedDevice(deviceId, getMyFamilyIdUseCase().value)

        (device as? ProductDetails)?.let {
            tracker.track(EvreRoRemoved(it.macAddress))
        }
    }
}
