/*
 * Declares status polling for a token id, returned as a Kotlin Flow.
 */
package app.api;

import app.sensor.state.CacheStrategy;

public interface StatusSource {
    kotlinx.coroutines.flow.Flow pollStatus(String tokenId, CacheStrategy cacheStrategy);
}
