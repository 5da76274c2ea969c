/*
 * Signals a cache miss, naming the cache key and the fetch request in its message.
 */
package com.pelrano.selterix.cache.api

import app.sensor.state.CacheKey
import app.sensor.state.FetchRequest

class CacheMissException(cacheKey: CacheKey, cacheStrategy: FetchRequest) : Exception("Cache miss for key $cacheKey with strategy $cacheStrategy")
