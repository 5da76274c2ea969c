package selterix.state

import app.alarm.view.StateView
import app.bluetooth3.ServiceFactory
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Observes Sensor-Safe state from the service connection while its status flow
 * reports true, otherwise from the fallback state provider.
 */
class SelteRixStateProvider(
    private val selteRixServiceConnectionFactory: ServiceFactory,
    private val fallbackSelteRixStateViewProvider: FallbackStateDataSource,
) : ObserveSettingsStateUseCase {

    /**
     * Each collection creates its own service, which is closed either in the catch block or when
     * the collector stops.
     */
    override fun observeState(allowBinding: Boolean): Flow<StateView> = callbackFlow {
        val service = selteRixServiceConnectionFactory.createService()
        try {
            service.checkBindingAllowed(allowBinding)

            // When the service status changes, switch between the
            // service's state flow and the fallback state flow.
            val connectorFlow = service.bindingStateFlow.transformLatest { isBound ->
                if (isBound) {
                    // If bound, use the service's own state
                    emitAll(service.observeIsBound())
                } else {
                    // If not bound, switch to the fallback flow
                    emitAll(fallbackSelteRixStateViewProvider.observeFallbackState())
                }
            }

            // Forward all received emissions into the callbackFlow
            connectorFlow.collect { issue -> send(issue) }

        } catch (e: Throwable) {
            // Release the connection if setup or collection fails
            service.close()
            // Cancellation during collect also lands here, so the service is closed before the
            // CancellationException is rethrown.
            throw e
        }

        // Reached only after the status flow completes; keeps the channel open until the collector
        // stops, then closes the service.
        awaitClose { service.close() }
    }
}
