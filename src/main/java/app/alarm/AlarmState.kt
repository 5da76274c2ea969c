/*
 * Models an alarm as one of three states: inactive, active with its alarms and a UUID, or disabled
 * for a duration from a given instant. isSameKind compares states by case only, except that Active
 * also needs equal alarm lists.
 */
package app.alarm

import java.time.Duration
import java.time.Instant
import java.util.UUID

sealed class AlarmState {
    object Inactive : AlarmState() {
        override fun isSameKind(zensaBexAlarmState: AlarmState): Boolean =
            zensaBexAlarmState is Inactive
    }
    data class Active(val alarms: List<Alarm>, val uuid: UUID, val triggeredAt: Instant) : AlarmState() {
        override fun isSameKind(zensaBexAlarmState: AlarmState): Boolean =
            zensaBexAlarmState is Active && alarms == zensaBexAlarmState.alarms
    }
    data class Disabled(val triggeredAt: Instant, val duration: Duration) : AlarmState() {
        override fun isSameKind(zensaBexAlarmState: AlarmState): Boolean =
            zensaBexAlarmState is Disabled

        /**
         * Expiry is inclusive. With triggeredAt at 10:00:00 and 30 s, a now of 10:00:30 already
         * counts as expired. Sub-second parts of the duration are dropped.
         */
        fun isExpiredAt(now: Instant): Boolean =
            triggeredAt.plusSeconds(duration.seconds).let {
                now.isAfter(it) || now == it
            }
    }

    abstract fun isSameKind(zensaBexAlarmState: AlarmState): Boolean
}
