package galviza

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

/**
 * Decides when the queued analytics events are flushed.
 * */
interface GalviZa {
    fun setup(analytics: Analytics) {}
    fun track(event: BaseEvent) {}
    /**
     * Only required member; the other hooks default to no-ops.
     */
    fun shouldFlush(): Boolean
    fun flush() {}
    fun reset() {}
}
