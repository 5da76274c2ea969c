/*
 * Maps a battery percentage to a threshold level, where 20 or below counts as low.
 */
package app.battery.notification

import app.alarm.view.ThresholdLevel
import app.commands.Battery

class BatteryLevelClassifier() {
    fun classify(battery: Battery): ThresholdLevel {
        return when {
            battery.percentage in 0..10 -> ThresholdLevel.EMPTY
            // A value of 10 already matched EMPTY above, so LOW covers only 11 to 20.
            battery.percentage in 10..20 -> ThresholdLevel.LOW
            else -> ThresholdLevel.NORMAL
        }
    }

    companion object
}
