package app.bits

import java.time.Duration
import java.time.Instant

/**
 * En kø der dropper elementer,
 * hvis der ikke er gået nok tid siden sidste kald til addLast(...)
 */
class ThrottledQueue(capacity: Int, private val minimalDurationBetweenAddedItems: Duration) : RingBuffer(capacity) {
    /**
     * Set only when an item is accepted, so dropped items never push the window forward.
     */
    private var lastAddedAt: Instant? = null

    /**
     * Analogt til addLast(...)
     * @param o value
     * @param now tidspunktet for tilføjelsen
     */
    private fun addAndRecord(o: Any?, now: Instant): Boolean {
        super.addLast(o)
        lastAddedAt = now
        return true
    }

    /**
     *  Evt. dropper objekter, hvis klienten sender for hurtigt efter hinanden
     */
    fun addIfIntervalElapsed(o: Any?, now: Instant): Boolean {
        val last = lastAddedAt
        // The first item is always accepted because nothing has been recorded yet.
        return if (last == null) {
            addAndRecord(o, now)
        } else if (now.isBefore(last.plus(minimalDurationBetweenAddedItems))) {
            // cannot add just yet -- still inside the minimal duration since the last added item
            false
        } else {
            // isBefore is strict, so with 100 ms between items, an add exactly 100 ms after the
            // last one is accepted.
            addAndRecord(o, now)
        }
    }
}
