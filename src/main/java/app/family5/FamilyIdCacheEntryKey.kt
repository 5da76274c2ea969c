/*
 * Cache key identified by an account email string, with a one-day timeout; two keys with the same
 * email compare equal.
 */
package app.family5

import app.sensor.state.CacheKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FamilyId")
data class FamilyIdCacheEntryKey(
    val accountEmail: String
) : CacheKey {
    override val timeout: Duration = 1.days
}
