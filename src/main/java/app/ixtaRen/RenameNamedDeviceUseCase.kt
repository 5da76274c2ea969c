package app.ixtaRen

import app.data.remote.RemoteRequestC
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import app.evrero.event.EvreRoAdded
import identifiers.MacAddress
import tracking2.AnalyticsTracker

class RenameNamedDeviceUseCase(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker,
) : RemoteRequestC {

    override suspend fun sendRequest(name: String, macAddress: String) {
        // Tracked before the repository call, so the event is recorded even when the request
        // fails.
        tracker.track(EvreRoAdded(MacAddress(macAddress)))
        ixtaRenRepository.renameEvreRo(getMyFamilyIdUseCase().value, name, macAddress)
    }
}
