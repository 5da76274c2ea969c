/*
 * Exposes a service binding as a Boolean flow. Each collection creates a service, forwards every
 * value of its keepBindingAlive stream into the callbackFlow channel, and closes the service if
 * that stream fails or once the channel is closed.
 */
package app.selterix

import app.bluetooth3.ServiceFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

class SelteRixConnectionSource(private val selteRixServiceConnectionFactory: ServiceFactory) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeConnection(): Flow<Boolean> {
        return callbackFlow {
            val service = selteRixServiceConnectionFactory.createService()
            // collect suspends until keepBindingAlive completes, so awaitClose is reached only
            // after that; on an exception the service is closed before rethrowing.
            try {
                service.keepBindingAlive().collect(ConnectedValueEmitter(this))
            } catch (e: Throwable) {
                service.close()
                throw e
            }
            // The service stays open until the flow's channel is closed
            awaitClose { service.close() }
        }
    }

    /**
     * send suspends while the channel buffer is full, holding the binding's stream to the
     * collector's pace.
     */
    private class ConnectedValueEmitter(private val producer: @JvmSuppressWildcards ProducerScope<@JvmSuppressWildcards Boolean>): FlowCollector<@JvmSuppressWildcards Boolean> {
        override suspend fun emit(value: @JvmSuppressWildcards Boolean) {
            producer.send(value)
        }
    }
}
