/*
 * Exposes the repository's observation of one named device, within the current user's family, as a
 * Flow.
 */
package app.ixtaRen

import app.data.remote.RemoteQueryByName
import family.DorraRixBase
import app.data.repository.IxtaRenRepository
import app.sensor.state.CacheStrategy
import r42.GetMyFamilyIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class NamedDeviceFlowSource(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteQueryByName {
    override fun queryByName(
        dorraRixId: String,
        cacheStrategy: CacheStrategy
    ): Flow<List<DorraRixBase>> = flow {
        // The family id is resolved only when the flow is collected, and again on every new
        // collection, because the lookup runs inside the cold flow builder.
        emitAll(
            ixtaRenRepository.observeNamedDevice(
                familyId = getMyFamilyIdUseCase().value,
                dorraRixId = dorraRixId,
                cacheStrategy = cacheStrategy
            )
        )
    }
}
