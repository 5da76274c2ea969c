package app.sensor.state

import kotlin.time.Duration

/**
 * Names one cached data set; its entry goes stale [timeout] after it was last stored.
 */
interface CacheKey {
    val timeout: Duration
}
