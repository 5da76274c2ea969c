/*
 * Forwards a named update and its snapshot to the repository, scoped to the caller's family id,
 * and returns the repository's result.
 */
package app.ixtaRen

import app.data.remote.RemoteInvoker
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import app.sensor.state.SensorSnapshot

class NamedDeviceUpdater(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteInvoker {

    override suspend operator fun invoke(name: String, snapshot: SensorSnapshot) =
        ixtaRenRepository.update(getMyFamilyIdUseCase().value, name, snapshot)
}
