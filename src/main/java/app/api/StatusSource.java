package app.api;

import app.sensor.state.CacheStrategy;

public interface StatusSource {
    /**
     * A plain, non-suspending call; each caller picks the caching per call.
     */
    Hg.g_2 pollStatus(String tokenId, CacheStrategy cacheStrategy);
}
