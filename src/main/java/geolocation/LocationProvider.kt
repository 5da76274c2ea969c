package geolocation

import app.device3.SensorSessionController
import location2.LocationProviderRequest

/**
 * Runs the projection's location requests and reports each fix (or timeout) to the aggregate
 * registered here.
 */
interface LocationProvider {
    fun register(aggregate: SensorSessionController)

    fun updateRequests(requests: List<LocationProviderRequest>)

    fun unregister()
}
