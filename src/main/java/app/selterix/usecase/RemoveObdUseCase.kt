/*
 * Opens a client from the injected ServiceFactory and, once it is bound, passes the given obdId,
 * null included, to the service's connect call.
 */
package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import bluetooth.binder.InternalBluetoothBinder
import com.pelrano.selterix.service.SelteRixBluetoothClient

/** Use case for removing an OBD.  */
class RemoveObdUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory

) {

    suspend fun removeObd(obdId: String?) {
        // use closes the client when the block ends, even if the bound call throws.
        selteRixServiceConnectionFactory.createService().use { binder: SelteRixBluetoothClient ->
            binder.runWhenBound("Remove OBD use case") { service: InternalBluetoothBinder ->
                service.connect(obdId)
            }
        }
    }
}
