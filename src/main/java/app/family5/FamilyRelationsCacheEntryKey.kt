/*
 * Cache key for one family's relations, with a 15-minute timeout; though it holds a FamilyId like
 * FamilyDataCacheEntryKey, the two classes never compare equal.
 */
package app.family5

import app.sensor.state.CacheKey
import family.FamilyId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FamilyRelations")
data class FamilyRelationsCacheEntryKey(
    val familyId: FamilyId
) : CacheKey {
    override val timeout: Duration = 15.minutes
}
