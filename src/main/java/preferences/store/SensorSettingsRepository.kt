/*
 * Gives typed reads, writes and flows over the account settings DataStore, and delegates the
 * SettingsStore contract to a ProtoDataStoreClient built on the same store. Getters map the stored
 * message through readAndTransform. Setters edit a builder inside updateData. The observe
 * functions map through transformDataOn, with converters translating the sensitivity enum to and
 * from its proto form.
 */
package preferences.store

import androidx.datastore.core.DataStore
import app.extension.toZensaBexSensitivity
import app.extension.toProto
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import datastore.AccountSelteRixServiceDataStore
import kotlinx.coroutines.flow.Flow
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

class SensorSettingsRepository(
    private val dataStore: DataStore<AccountSelteRixServiceDataStore>,
) : SettingsStore<AccountSelteRixServiceDataStore, AccountSelteRixServiceDataStore.Builder> by ProtoDataStoreClient(
    dataStore = dataStore
) {

    /**
     * Clearing the builder resets every field to its proto default, so spoken notifications read
     * as false afterwards, not as the true set by defaultSettings().
     */
    suspend fun clearSettings() {
        updateData {
            it.clear()
        }
    }

    suspend fun getSensitivity() = readAndTransform {
        it.zensaBexSensitivity.toZensaBexSensitivity()
    }

    /**
     * Yields null when the map holds no entry for the key.
     */
    suspend fun getAnalyzerOption(key: String) = readAndTransform {
        it.analyzer.lastConnectedMacToVinMap[key]
    }

    suspend fun getAnalyzerLimit() = readAndTransform {
        it.analyzer.numberOfSeatsBuckledLastRide
    }

    suspend fun isSpokenNotificationsEnabled() = readAndTransform {
        it.isSpokenNotificationsEnabled
    }

    suspend fun setSensitivity(sensitivity: ZensaBexSensitivity) {
        updateData {
            it.setZensaBexSensitivity(sensitivity.toProto())
        }
    }

    /**
     * The nested analyzer message is immutable, so a copy is rebuilt with the entry, and an
     * existing key is overwritten.
     */
    suspend fun setAnalyzerOption(key: String, value: String) {
        updateData {
            it.setAnalyzer(
                it.analyzer.toBuilder()
                    .putLastConnectedMacToVin(key, value)
                    .build()
            )
        }
    }

    suspend fun setAnalyzerLimit(limit: Int) {
        updateData {
            it.setAnalyzer(
                it.analyzer.toBuilder()
                    .setNumberOfSeatsBuckledLastRide(limit)
                    .build()
            )
        }
    }

    suspend fun setSpokenNotificationsEnabled(enabled: Boolean) {
        updateData { it.setIsSpokenNotificationsEnabled(enabled) }
    }

    /**
     * Maps each emitted settings value to the model enum.
     */
    fun observeSensitivity(): Flow<ZensaBexSensitivity> = transformDataOn {
        it.zensaBexSensitivity.toZensaBexSensitivity()
    }

    fun observeSpokenNotificationsEnabled(): Flow<Boolean> = transformDataOn {
        it.isSpokenNotificationsEnabled
    }

}
