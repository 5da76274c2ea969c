package app.data.remote

import app.sensor.state.CacheStrategy
import family.DorraRixBase
import kotlinx.coroutines.flow.Flow

/**
 * The family's named devices, observed; without a strategy the cache is read first.
 */
interface RemoteQuery {
    fun query(cacheStrategy: CacheStrategy = CacheStrategy.create(false, false)): Flow<List<DorraRixBase>>
}
