/*
 * Records when each CacheKey was last stamped, as epoch milliseconds taken from the injected
 * Clock, and judges each key as not present, stale or valid against that key's own timeout. Reads
 * go through readAndTransform, and writes go through updateData from the delegated
 * ProtoDataStoreHelper. Each write swaps in a whole transformed copy of the map.
 */
package cache.keys

import androidx.datastore.core.DataStore
import app.sensor.state.CacheKey
import app.sensor.state.FreshnessState
import java.time.Clock
import proto.datastore.ProtoDataStoreHelper
import proto.datastore.SettingsStore

class CacheKeysTimestampStore(
    private val clock: Clock,
    private val dataStore: DataStore<CacheKeysData>
) : CacheKeyStore,
    SettingsStore<CacheKeysData, CacheKeysData> by ProtoDataStoreHelper(dataStore) {
    override suspend fun getStatus(key: CacheKey): FreshnessState {
        val storeTimestamp = readTimestamps()

        return when (val keyTimeStamp = storeTimestamp[key]) {
            null -> FreshnessState.NOT_PRESENT
            else -> {
                // The comparison is strict. With a timeout of 300000 ms, an age of exactly 300000
                // ms is still VALID and 300001 ms is STALE. A clock set back below the stored
                // stamp gives a negative age, which counts as VALID.
                if (clock.millis() - keyTimeStamp > key.timeout.inWholeMilliseconds) {
                    FreshnessState.STALE
                } else {
                    FreshnessState.VALID
                }
            }
        }
    }

    override suspend fun remove(key: CacheKey) {
        // Removing a key that is absent leaves the map the same, but a write still happens.
        return updateTimestamps { it - key }
    }

    override suspend fun clearAll() {
        return updateTimestamps { emptyMap() }
    }

    override suspend fun recordTimestamp(key: CacheKey) {
        // Replaces any earlier timestamp for this key, which restarts its timeout.
        return updateTimestamps { it + (key to clock.millis()) }
    }

    private suspend fun readTimestamps(): Map<CacheKey, Long> = readAndTransform { it.keys }

    private suspend fun updateTimestamps(transform: (Map<CacheKey, Long>) -> Map<CacheKey, Long>) {
        updateData {
            CacheKeysData(
                transform(it.keys)
            )
        }
    }
}
