/*
 * Attaches a handle to the caller's family by MAC address through renameEvreRo, in two forms: one
 * with a given name, and one tied to a product id with an empty name. Both track EvreRoAdded
 * before calling the repository, so the event is sent even if the repository call then throws.
 */
package app.ixtaRen

import app.data.remote.AddEvreRoUseCase
import app.data.remote.RemoteRequestC
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import app.evrero.event.EvreRoAdded
import family.DorraRixId
import identifiers.MacAddress
import tracking2.AnalyticsTracker

class RenameNamedDeviceUseCase(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker,
) : RemoteRequestC, AddEvreRoUseCase {

    override suspend fun sendRequest(name: String, macAddress: String) {
        tracker.track(EvreRoAdded(MacAddress(macAddress)))
        ixtaRenRepository.renameEvreRo(getMyFamilyIdUseCase().value, name, macAddress)
    }

    /** The handle found for a product of the family is added to it, with no name of its own. */
    override suspend fun sendRequest(dorraRixId: DorraRixId, macAddress: MacAddress) {
        tracker.track(EvreRoAdded(macAddress))
        ixtaRenRepository.renameEvreRo(getMyFamilyIdUseCase().value, "", macAddress.value, dorraRixId.value)
    }
}
