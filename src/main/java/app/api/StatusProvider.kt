package app.api

import app.family.model.ChildProfileEntity
import app.sensor.state.CacheStrategy
import kotlinx.coroutines.flow.Flow

/** Observes the child profiles of the caller's family. */
interface StatusProvider {
    fun getStatus(cacheStrategy: CacheStrategy = CacheStrategy.create()): Flow<List<ChildProfileEntity>>
}
