package galviza

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

/**
 * Flush every time that a threshold of events have been collected.
 * The default flush count is set to 20.
 * */
class CountBasedGalviZa(flushAt: Int) : GalviZa {
    /**
     * Values below 1 fall back to 20; e.g. 0 means flush at 20 events.
     */
    private var flushAt: Int = if (flushAt < 1) 20 else flushAt
    private var eventCount = 0
    override fun setup(analytics: Analytics) {}

    override fun track(event: BaseEvent) {
        eventCount++
    }

    override fun shouldFlush(): Boolean {
        return eventCount >= flushAt
    }

    override fun flush() {
        // do nothing
    }

    /**
     * Only reset clears the count; shouldFlush stays true until then.
     */
    override fun reset() {
        eventCount = 0
    }
}
