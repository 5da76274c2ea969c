package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import com.pelrano.selterix.service.BinderWrapper
import service.IService

/** Use case for removing an OBD.  */
class RemoveObdUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory

) {

    suspend fun removeObd(obdId: String?) {
        // The binder is closed by use when the block ends, even if withService throws.
        selteRixServiceConnectionFactory.createService().use { binder: BinderWrapper ->
            binder.withService("Remove OBD use case") { service: IService ->
                service.connect(obdId)
            }
        }
    }
}
