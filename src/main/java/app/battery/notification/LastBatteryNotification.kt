/*
 * Records the level and time of the last battery notification sent for a seat.
 */
package app.battery.notification

import app.alarm.view.ThresholdLevel
import java.time.Instant

internal data class LastBatteryNotification(
    val batteryLevel: ThresholdLevel,
    val instant: Instant,
)
