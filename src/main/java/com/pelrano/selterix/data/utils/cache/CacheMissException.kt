/*
 * Exception whose message names both the missed cache key and the cache strategy.
 */
package com.pelrano.selterix.data.utils.cache

import app.sensor.state.CacheKey
import app.sensor.state.CacheStrategy

class CacheMissException(cacheKey: CacheKey, cacheStrategy: CacheStrategy) :
    Exception("Cache miss for key $cacheKey with strategy $cacheStrategy")
