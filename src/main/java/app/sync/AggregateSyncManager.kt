package app.sync

import Mg.j_2
import Mg.m_2
import app.fenbefen.ZensaBexRequest
import app.commands.TimedEvent
import app.device3.SensorSessionController
import java.time.Clock
import java.util.UUID
import app.coroutine.b_2
import wf.c_2

/**
 * Executes API requests and forwards the resulting events to the aggregate.
 */
internal class AggregateSyncManager(
    private val apolloClient: b_2,
    private val clock: Clock,
    private val schedulers: RxApiSchedulers,
) : ApiRequestExecutor {
    private var aggregate: SensorSessionController? = null
    private val subscriptions = mutableMapOf<UUID, c_2>()

    override fun setAggregate(aggregate: SensorSessionController) {
        this.aggregate = aggregate
    }

    override fun handleRequests(requests: List<ZensaBexRequest>) {
        requests.forEach {
            when (it) {
                is ZensaBexRequest.RequestWithId -> startRequest(it)
                is ZensaBexRequest.CancelRequest -> cancelRequest(it)
            }
        }
    }

    override fun unregister() {
        // Keys are copied to a list first so entries can be removed from the map without changing
        // the key view being iterated.
        subscriptions.keys.toList().forEach {
            subscriptions.remove(it)?.dispose()
        }
        aggregate = null
    }

    private fun startRequest(request: ZensaBexRequest.RequestWithId) {
        // Runs the suspending request on the io scheduler and drops the subscription once it ends
        val jobState = m_2.b(j_2.a(schedulers.io)) {
            request.execute(apolloClient, clock)
        }
            .L(schedulers.io)
            .l { finishRequest(request) }

        // The map is also changed by finishRequest and cancelRequest, so every write to it takes
        // the lock on this.
        synchronized(this) {
            subscriptions[request.requestId] =
                jobState.I(::forwardAggregate)
        }
    }

    private fun cancelRequest(request: ZensaBexRequest.CancelRequest) {
        synchronized(this) {
            // An unknown or already finished id gives null here, so cancelling it does nothing.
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
        // The aggregate is read for each event, so events arriving after unregister clears it are
        // dropped.
        events.forEach { aggregate?.accept(it) }
    }
}
