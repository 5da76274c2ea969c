/*
 * Schedules a wake-up alarm at a wall-clock time: exact when the system allows it, otherwise
 * within a one-second window.
 */
package app.extension

import android.app.AlarmManager
import android.app.PendingIntent
import java.util.concurrent.TimeUnit

fun AlarmManager.scheduleAlarm(
    triggerAtMillis: Long,
    operation: PendingIntent
) {
    if (canScheduleExactAlarms()) {
        setExact(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            operation
        )
        return
    }

    // Max alarm drift is 1 second
    val windowLengthMillis = TimeUnit.SECONDS.toMillis(1)

    // The system may fire anywhere from triggerAtMillis to one second later, e.g. between 10,000
    // and 11,000 ms.
    setWindow(
        AlarmManager.RTC_WAKEUP,
        triggerAtMillis,
        windowLengthMillis,
        operation
    )
}
