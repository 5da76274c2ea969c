/*
 * Runs API requests on the io scheduler and hands each resulting event list to a registered
 * controller. execute dispatches start and cancel requests in list order. Running subscriptions
 * are stored by request id under the object's lock. They are removed when a request finishes or is
 * cancelled, and unregister disposes all of them and clears the controller.
 */
package app.sync

import app.fenbefen.ZensaBexRequest
import app.commands.TimedEvent
import app.device3.SensorSessionController
import java.time.Clock
import java.util.UUID
import com.apollographql.apollo.ApolloClient
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Executes API requests and forwards the resulting events to the aggregate.
 */
internal class AggregateSyncManager(
    private val apolloClient: ApolloClient,
    private val clock: Clock,
    private val schedulers: RxApiSchedulers,
) : ApiRequestExecutor {
    /**
     * Null before register and after unregister; events that arrive while it is null are dropped.
     */
    private var aggregate: SensorSessionController? = null
    private val subscriptions = mutableMapOf<UUID, Disposable>()

    override fun register(aggregate: SensorSessionController) {
        this.aggregate = aggregate
    }

    override fun execute(requests: List<ZensaBexRequest>) {
        requests.forEach {
            when (it) {
                is ZensaBexRequest.RequestWithId -> startRequest(it)
                is ZensaBexRequest.Cancel -> cancelRequest(it)
            }
        }
    }

    override fun unregister() {
        synchronized(this) {
            // The keys are copied first, so entries can be removed from the map while iterating.
            subscriptions.keys.toList().forEach {
                subscriptions.remove(it)?.dispose()
            }
        }
        aggregate = null
    }

    private fun startRequest(request: ZensaBexRequest.RequestWithId) {
        // Runs the suspending request on the io scheduler and drops the subscription once it ends
        val jobState = rxSingle(schedulers.io.asCoroutineDispatcher()) {
            request.execute(apolloClient, clock)
        }
            .subscribeOn(schedulers.io)
            .doFinally { finishRequest(request) }

        synchronized(this) {
            subscriptions[request.requestId] =
                jobState.subscribe(::forwardAggregate)
        }
    }

    private fun cancelRequest(request: ZensaBexRequest.Cancel) {
        synchronized(this) {
            // Cancelling an id that has already finished or was never started does nothing,
            // because remove returns null.
            subscriptions.remove(request.requestId)
                ?.dispose()
        }
    }

    private fun finishRequest(request: ZensaBexRequest.RequestWithId) {
        synchronized(this) {
            subscriptions.remove(request.requestId)?.dispose()
        }
    }

    private fun forwardAggregate(events: List<TimedEvent>) {
        // Each event goes to setListener separately, in list order.
        events.forEach { aggregate?.setListener(it) }
    }
}
