package app.sensor.state

/**
 * How a cached read may use the cache and the network; reported with cache hits, misses and
 * failures.
 */
interface FetchRequest
