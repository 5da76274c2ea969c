/*
 * Reduces the settings alarm view to three states; a missing alarm view maps to INACTIVE.
 */
package app.home.root

import app.alarm.view.AlarmView

enum class ZensaBexState {
    INACTIVE, ACTIVE, DISABLED;

    companion object {
        fun fromDeviceState(alarmView: AlarmView?) = when (alarmView) {
            is AlarmView.ZensaBexAlarmView -> ACTIVE
            is AlarmView.DisabledZensaBexView -> DISABLED
            null -> INACTIVE
        }
    }
}
