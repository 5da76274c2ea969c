/*
 * Keeps per-account car settings in a DataStore of the AccountDataStore proto: car models by key,
 * seat-adjust and daily-check times, and one-way flags. The store is wrapped in one
 * ProtoDataStoreClient, and the three overrides forward to it. Times are saved as instant strings
 * and parsed back with parseInstant. The injected Clock supplies the current instant and the zone
 * for the daily check. The first due-check with no stored seat-adjust time also writes that time.
 */
package app.accountstore

import androidx.datastore.core.DataStore
import app.extension.parseInstant
import com.pelrano.selterix.data.model.response.CarModel
import datastore.AccountDataStore
import datastore.SensitivityConfig
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

class CarSettingsRepository(
    private val dataStore: DataStore<AccountDataStore>,
    private val clock: Clock,
) : SettingsStore<AccountDataStore, AccountDataStore.Builder> {
    /**
     * All three overrides delegate to this client, which wraps the same dataStore.
     */
    private val cache = ProtoDataStoreClient<AccountDataStore, AccountDataStore.Builder>(dataStore)

    companion object {
        private val ADJUST_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
        // A fixed span of 24 hours, added to the stored instant rather than to a calendar date.
        private val DAILY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
    /**
     * Resets every field of the proto, including the car infos map, both check times and all
     * flags.
     */
    suspend fun clearSettings() {
        updateData {
            it.clear()
        }
    }

    override suspend fun updateData(
        dispatcher: CoroutineDispatcher,
        transform: suspend (t: AccountDataStore.Builder) -> AccountDataStore.Builder
    ) = cache.updateData(dispatcher, transform)

    override fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (t: AccountDataStore) -> T
    ): Flow<T> = cache.transformDataOn(dispatcher, transform)

    override suspend fun <T> readAndTransform(
        dispatcher: CoroutineDispatcher,
        transform: suspend (t: AccountDataStore) -> T
    ): T = cache.readAndTransform(dispatcher, transform)

    /**
     * Null fields of the model are left unset, so getCarModel reads them as missing. An existing
     * entry under the same key is replaced whole, not merged.
     */
    suspend fun setCarModel(key: String, model: CarModel) {
        updateData {
            it.putCarInfos(key, SensitivityConfig.newBuilder().apply {
                model.brand?.let { setBrand(it) }
                model.model?.let { setModel(it) }
                model.year?.let { setYear(it) }
            }.build())
        }
    }

    /**
     * Yields null when the key has no entry.
     */
    suspend fun getCarModel(key: String): CarModel? {
        return readAndTransform { accountDataStore ->
            accountDataStore.carInfosMap.get(key)
                ?.run {
                    // Unset fields are treated as missing
                    val brand = this.brand.takeIf { hasBrand() }
                    val carModel = model.takeIf { hasModel() }
                    val year = this.year.takeIf { hasYear() }
                    // A year alone is not enough: an entry with only a year set, or with blank
                    // brand and model, gives null.
                    if (!carModel.isNullOrBlank() || !brand.isNullOrBlank()) {
                        CarModel(brand, carModel, year)
                    } else {
                        null
                    }
                }
        }
    }

    suspend fun setCarSeatDailyCheckTime() {
        updateData {
            // The existing sub-message is copied so that its neverShowAgain flag is kept.
            it.setCarSeatDailyCheck(it.carSeatDailyCheck.toBuilder().apply {
                // The date and its midnight are taken in the injected clock's zone.
                setLastCheckTime(LocalDate.now(clock).atStartOfDay(clock.zone)
                    .toInstant().toString())
            }.build())
        }
    }

    suspend fun setCarSeatDailyCheck() {
            updateData {
                // Copying the sub-message keeps its stored lastCheckTime.
                it.setCarSeatDailyCheck(it.carSeatDailyCheck.toBuilder().setNeverShowAgain(true).build())
            }
    }
    suspend fun isCarSeatAdjustEnabled(): Boolean {
        return readAndTransform {
            // Reads the flag set by setCarSeatDailyCheck. It stays false until then, since an
            // unset proto bool reads as false.
            it.carSeatDailyCheck.neverShowAgain
        }
    }

    /**
     * Restarts the 30-day interval from the current instant.
     */
    suspend fun saveCarSeatAdjustNow() {
        val now = clock.instant()
        saveCarSeatAdjustTime(now)
    }
    suspend fun isCarSeatAdjustDue(): Boolean {
        return withContext(Dispatchers.IO) {
            // The current time is taken before a missing check time gets stored
            val now = clock.instant()
            // With no stored time this stores now and returns it, so the first check is due.
            val next = getNextCarSeatAdjustTime(now)
            // The comparison is inclusive: a time stored at T makes the check due from exactly T
            // plus 30 days. On the first call next equals now, so the result is true.
            now >= next
        }
    }

    suspend fun setWasSpokenNotificationsShown() {
        updateData {
            it.setWasSpokenNotificationsSettingsShown(true)
        }
    }

    suspend fun isWasSpokenNotificationsShown() = readAndTransform {
        it.wasSpokenNotificationsSettingsShown
    }

    suspend fun setDisclaimerConfirmed() {
        updateData {
            it.setIsDisclaimerConfirmed(true)
        }
    }

    suspend fun setTutorialCompleted() {
        updateData {
            it.setIsTutorialCompleted(true)
        }
    }

    suspend fun isDisclaimerConfirmed() = readAndTransform {
        it.isDisclaimerConfirmed
    }

    /**
     * This is true when no check time is stored, or once a full day has passed since it. A check
     * stored at the clock zone's midnight becomes available again at its next midnight.
     */
    suspend fun isDailyCheckAvailable() = getNextDailyCheckTime()?.let { clock.instant() < it } != true

    suspend fun isTutorialCompleted() = readAndTransform {
        it.isTutorialCompleted
    }

    private suspend fun loadCarSeatAdjustTime(): Instant? {
        return readAndTransform {
            // An unset field gives null rather than a parse of the default string.
            it.carSeatAdjustLastCheckTime.takeIf { _ ->
                it.hasCarSeatAdjustLastCheckTime()
            }?.parseInstant()
        }
    }

    private suspend fun loadDailyCheckTime(): Instant? {
        return readAndTransform {
            // Gives null when no daily check time has been stored, so the daily check counts as
            // available.
            it.carSeatDailyCheck.lastCheckTime.takeIf { _ ->
                it.carSeatDailyCheck.hasLastCheckTime()
            }?.parseInstant()
        }
    }

    /**
     * The instant's toString form is what loadCarSeatAdjustTime parses back.
     */
    private suspend fun saveCarSeatAdjustTime(time: Instant) {
        updateData {
            it.setCarSeatAdjustLastCheckTime(time.toString())
        }
    }

    // Without a stored check time, the given current time is stored and returned
    private suspend fun getNextCarSeatAdjustTime(now: Instant): Instant {
        // With a stored time this only reads; the elapsed-interval test is left to
        // isCarSeatAdjustDue.
        return loadCarSeatAdjustTime()?.let {
            it.plusMillis(ADJUST_INTERVAL_MILLIS)
        } ?: run {
            saveCarSeatAdjustTime(now)
            now
        }
    }

    private suspend fun getNextDailyCheckTime(): Instant? {
        return loadDailyCheckTime()?.plusMillis(DAILY_MILLIS)
    }
}
