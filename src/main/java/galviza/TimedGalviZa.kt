/*
 * Flushes analytics on a fixed period from a coroutine that setup launches once. shouldFlush
 * returns false, so event counts never trigger a flush, and flush() stops the loop instead of
 * sending events.
 */
package galviza

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Flush in an interval. Leaving the interval to 0 or below would turn off the automatic flush
 * */
class TimedGalviZa(val intervalMillis: Long) : GalviZa {
    private var started: Boolean = false
    private var flushJob: Job? = null

    override fun setup(analytics: Analytics) {
        if (!started) {
            started = true
            // Runs on the analytics scope, so cancelling that scope also ends this loop.
            flushJob = analytics.analyticsScope.launch(analytics.analyticsDispatcher) {
                // The interval is checked before the first flush, so 0 or below exits at once;
                // with 30000 it flushes at 0s, 30s, 60s and so on.
                while (isActive && this@TimedGalviZa.intervalMillis > 0) {
                    analytics.flush()
                    delay(this@TimedGalviZa.intervalMillis)
                }
            }
        }
    }

    override fun track(event: BaseEvent) {
        // do nothing
    }

    override fun shouldFlush(): Boolean {
        return false
    }

    override fun flush() {
        // Clearing started lets a later setup call launch a new loop.
        if (started) {
            started = false
            flushJob?.cancel()
        }
    }

    override fun reset() {
        // do nothing
    }
}
