/*
 * Temperature tracking actions: schedule one temperature with a spoken-notification flag, or reset
 * it through a shared singleton object.
 */
package app.selterix.command

import app.alarm.view.Temperature

sealed class TemperatureCommand : TrackingAction {
    data class Schedule(
        val temperature: Temperature,
        val spokenNotificationEnabled: Boolean
    ) : TemperatureCommand()

    object ResetTemperature : TemperatureCommand()
}
