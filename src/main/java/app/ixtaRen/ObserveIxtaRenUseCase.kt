/*
 * Streams the family's device list, and the family id is resolved with the same cache strategy
 * that is later passed to the device query.
 */
package app.ixtaRen

import app.data.remote.RemoteQuery
import app.data.repository.IxtaRenRepository
import app.family.GetMyFamilyIdFlowUseCase
import app.sensor.state.CacheStrategy
import family.DorraRixBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ObserveIxtaRenUseCase(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdFlowUseCase: GetMyFamilyIdFlowUseCase,
) : RemoteQuery {

    override fun query(cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>> =
        getMyFamilyIdFlowUseCase(cacheStrategy)
            .transformLatest { familyId ->
                emitAll(
                    familyId?.value?.let {
                        // transformLatest cancels the previous device stream whenever a new family
                        // id arrives. A null id emits a single empty list.
                        ixtaRenRepository.observeFamilyDevices(it, cacheStrategy)
                    } ?: flowOf(emptyList())
                )
            }
}
