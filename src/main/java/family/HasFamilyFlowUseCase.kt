/*
 * Streams one Boolean per answer, and callers may leave out the cache strategy, which then
 * defaults to CacheStrategy.create().
 */
package family

import app.sensor.state.CacheStrategy
import kotlinx.coroutines.flow.Flow

interface HasFamilyFlowUseCase {
    operator fun invoke(cacheStrategy: CacheStrategy = CacheStrategy.create()): Flow<Boolean>
}
