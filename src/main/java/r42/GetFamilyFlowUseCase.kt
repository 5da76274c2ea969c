/*
 * Streams the Family, using CacheStrategy.create() unless a strategy is given.
 */
package r42

import app.sensor.state.CacheStrategy
import family.model.Family
import kotlinx.coroutines.flow.Flow

interface GetFamilyFlowUseCase {
    operator fun invoke(cacheStrategy: CacheStrategy = CacheStrategy.create()): Flow<Family>
}
