/*
 * Maps child presence to a clip time limit: a presence longer than two hours gives TooLong with
 * the overtime, and anything else gives Unlimited.
 */
package app.takebreak

import app.commands.ChildPresence
import java.util.concurrent.TimeUnit

class ClipDurationMapper {
    fun toClipTimeLimit(childPresence: ChildPresence) =
        when (childPresence) {
            is ChildPresence.Present ->
                when {
                    // The check is strictly greater: 7200 seconds gives Unlimited, while 7500
                    // gives TooLong(7500, overtimeInSeconds = 300).
                    childPresence.timeInSeconds > maxDurationSeconds -> ClipTimeLimit.TooLong(
                        childPresence.timeInSeconds,
                        overtimeInSeconds = childPresence.timeInSeconds - maxDurationSeconds
                    )
                    else -> ClipTimeLimit.Unlimited
                }
            ChildPresence.Absent -> ClipTimeLimit.Unlimited
        }

    companion object {
        private val maxDurationSeconds = TimeUnit.HOURS.toSeconds(2L).toInt()
    }
}
