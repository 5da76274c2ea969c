/*
 * Decides when a repeating action is due. arm records when it first became pending, start records
 * when it ran, and reset clears both. isDue is true once armed and either never started or one
 * repeatEvery after the start.
 */
package app.scheduling

import java.time.Duration
import java.time.Instant

class RepeatGate(
  private val repeatEvery: Duration
) {

  private var startedAt: Instant? = null
  private var armedAt: Instant? = null
  val isStarted: Boolean
    get() = startedAt != null

  /**
   * The check is inclusive: with a 60 s interval and a start at 10:00:00, it is due from 10:01:00
   * exactly.
   */
  private fun Instant.hasElapsed(since: Instant) =
    !this.isBefore(since.plusMillis(repeatEvery.toMillis()))

  // Due once armed, either not yet started or a full repeat interval after the start
  private fun isReady(now: Instant, startedAt: Instant?, armedAt: Instant?) =
    armedAt != null && (startedAt == null
        || now.hasElapsed(since = startedAt))

  fun reset() {
    startedAt = null
    armedAt = null
  }

  fun start(now: Instant) {
    // Starting while unarmed leaves the gate unstarted.
    startedAt = if (armedAt == null) null else now
  }

  fun isDue(now: Instant): Boolean =
    isReady(now, startedAt, armedAt)

  fun arm(now: Instant) {
    // Calling arm again keeps the earliest arming time.
    armedAt = armedAt ?: now
  }
}
