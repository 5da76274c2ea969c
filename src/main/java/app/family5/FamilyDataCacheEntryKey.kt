/*
 * Cache key for one family's data, with a 15-minute timeout.
 */
package app.family5

import app.sensor.state.CacheKey
import family.FamilyId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FamilyData")
data class FamilyDataCacheEntryKey(
    val familyId: FamilyId
) : CacheKey {
    /**
     * Declared outside the constructor, so equality and hashing depend on familyId alone.
     */
    override val timeout: Duration = 15.minutes
}
