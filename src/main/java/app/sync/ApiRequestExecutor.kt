package app.sync

import app.device3.SensorSessionController
import app.fenbefen.ZensaBexRequest

/**
 * Runs the projection's API requests (notify family, dismiss, cancel) and hands the events they
 * return to the aggregate set here.
 */
interface ApiRequestExecutor {
    fun register(aggregate: SensorSessionController)

    fun execute(requests: List<ZensaBexRequest>)

    fun unregister()
}
