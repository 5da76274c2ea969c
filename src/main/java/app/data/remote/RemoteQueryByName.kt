package app.data.remote

import app.sensor.state.CacheStrategy
import family.DorraRixBase
import kotlinx.coroutines.flow.Flow

/** The named devices of the family product [dorraRixId], observed; without a strategy the cache is read first. */
interface RemoteQueryByName {
    fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy = CacheStrategy.create(false, false)): Flow<List<DorraRixBase>>
}
