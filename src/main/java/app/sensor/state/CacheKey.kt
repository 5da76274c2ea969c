package app.sensor.state

import kotlin.time.Duration

/**
 * Key of a cached entry. An entry recorded longer than [timeout] ago is stale.
 */
interface CacheKey {
    val timeout: Duration
}
