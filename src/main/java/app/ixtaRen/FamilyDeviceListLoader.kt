package app.ixtaRen

import app.data.remote.RemoteListSender
import app.device.handle.NamedDevice
import app.ixtaRen.data.IxtaRenRepository
import app.sensor.state.SensorSnapshot
import r42.GetMyFamilyIdUseCase

class FamilyDeviceListLoader(
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val ixtaRenRepository: IxtaRenRepository,
) : RemoteListSender {
    /**
     * The family id is resolved for the same snapshot being sent, unlike the other sources, which
     * call the use case without arguments.
     */
    override suspend fun sendList(
        snapshot: SensorSnapshot,
        list: List<NamedDevice>
    ) = ixtaRenRepository.replaceDevices(
        familyId = getMyFamilyIdUseCase(snapshot).value,
        snapshot = snapshot,
        newDevices = list
    )
}
