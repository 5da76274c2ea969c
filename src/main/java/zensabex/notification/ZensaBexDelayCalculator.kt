/*
 * Turns clock time into the step number of the repeating alert and sums step delays to get the
 * clock time of the next step. Step 0 starts at the first notification, step 1 starts 120 s later,
 * and every later step starts 60 s after the one before. sequenceFor gives the step to show now,
 * and cumulativeDelay, given the first notification time as its base, gives the time at which the
 * following step begins.
 */
package zensabex.notification

import app.selterix.command.NotificationTimestamp
import java.util.concurrent.TimeUnit

class ZensaBexDelayCalculator {

    fun sequenceFor(
        scheduleType: NotificationTimestamp,
        elapsedMillis: Long
    ): Int {
        return when (scheduleType) {
            is NotificationTimestamp.FirstNotification -> 0
            is NotificationTimestamp.SilentUpdate -> {
                val secondIntervalStartTime = scheduleType.firstNotificationTimestamp
                    .plus(secondDelayMillis)
                val repeatIntervalStartTime = secondIntervalStartTime
                    .plus(repeatDelayMillis)

                when {
                    // elapsedMillis is compared with absolute timestamps, so callers pass a clock
                    // reading, not a duration.
                    elapsedMillis < secondIntervalStartTime -> {
                        0
                    }

                    elapsedMillis < repeatIntervalStartTime -> {
                        1
                    }

                    else -> {
                        val delayMillisSinceRepeatInterval = elapsedMillis - repeatIntervalStartTime
                        // Subtracting the remainder before dividing floors the division; for
                        // example, with first time T and now at T+250000, repeat start is
                        // T+180000, 70000 ms have passed, 70000/60000 floors to 1, and the step is
                        // 3.
                        2 + ((delayMillisSinceRepeatInterval - delayMillisSinceRepeatInterval % repeatDelayMillis) / repeatDelayMillis).toInt()
                    }
                }
            }
        }
    }

    // Sums the delays of every step up to and including the next one
    fun cumulativeDelay(upToSequence: Int, baseDelayMillis: Long): Long {
        // The range runs to upToSequence+1, so for step 0 with base T the sum is T+120000, and for
        // step 1 it is T+180000.
        return (0..upToSequence + 1).map { sequence ->
            delayForSequence(baseDelayMillis, sequence)
        }.sum()
    }

    companion object {
        private val secondDelayMillis: Long = TimeUnit.SECONDS.toMillis(120)
        private val repeatDelayMillis: Long = TimeUnit.SECONDS.toMillis(60)

        /**
         * Step 0 adds the base itself, which makes the sum an absolute time when callers pass the
         * first notification timestamp.
         */
        private fun delayForSequence(baseDelayMillis: Long, sequence: Int): Long {
            return when (sequence) {
                0 -> baseDelayMillis
                1 -> secondDelayMillis
                else -> repeatDelayMillis
            }
        }
    }

}
