package app.ixtaRen

import app.data.remote.RemoteQueryByName
import app.device.handle.NamedDevice
import app.ixtaRen.data.IxtaRenRepository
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
    ): Flow<List<NamedDevice>> = flow {
        // The family id is read inside the flow builder, so it is looked up each time the flow is
        // collected, not when queryByName is called.
        emitAll(
            ixtaRenRepository.queryByName(
                familyId = getMyFamilyIdUseCase().value,
                productId = dorraRixId,
                cacheStrategy = cacheStrategy
            )
        )
    }
}
