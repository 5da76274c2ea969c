/*
 * Tracks a family child-left-behind alert with its coordinates.
 */
package alert.events

import app.tracking.TrackedEventProperty

data class AlertFamilyChildLeftBehindTrackedEvent(val gpsLat: Double?, val gpsLon: Double?) : AlertEvent("alert family child left behind") {
    /**
     * Missing coordinates are sent as an empty string instead of null.
     */
    private val trackedParams = listOf(TrackedEventProperty("gpslat", gpsLat ?: ""), TrackedEventProperty("gpslon", gpsLon ?: ""))
    override val properties get() = trackedParams
}
