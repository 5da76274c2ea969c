package app.api

import app.family.model.ChildProfileEntity
import app.sensor.state.CacheStrategy
import kotlinx.coroutines.flow.Flow

/** Observes the child profiles of one family. */
interface StatusSource {
    fun pollStatus(familyId: String, cacheStrategy: CacheStrategy): Flow<List<ChildProfileEntity>>
}
