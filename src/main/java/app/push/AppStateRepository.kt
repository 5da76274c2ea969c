/*
 * Keeps app state (the first-run flag, push token, previous app version and asked permissions) in
 * one proto DataStore record and exposes typed suspend reads and writes over it. Each accessor
 * goes through readAndTransform or updateData, which forward to a single ProtoDataStoreClient
 * wrapping the injected DataStore. The same record backs PermissionChecker, where a permission
 * counts as granted until requestGrant records it.
 */
package app.push

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

import app.permission.PermissionChecker

import datastore.AppDataStore

import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

import androidx.datastore.core.DataStore

class AppStateRepository(
    private val dataStore: DataStore<AppDataStore>
) : SettingsStore<AppDataStore, AppDataStore.AppDataStoreBuilder>, PermissionChecker {

    private val store: ProtoDataStoreClient<AppDataStore, AppDataStore.AppDataStoreBuilder> =
        ProtoDataStoreClient(dataStore = dataStore)

    /**
     * Only checkFirstRun takes this lock, so calling markFirstRunDone directly does not wait on
     * it.
     */
    private val mutex = Mutex()

    private suspend fun isFirstRun(): Boolean = readAndTransform { it.isFirstRun }

    suspend fun markFirstRunDone() {
        updateData { it.setIsFirstRun(false) }
    }

    /**
     * hasFcmToken tells an unset field apart, so a token that was never stored, or was removed by
     * clearFcmToken, reads as null rather than the proto default.
     */
    suspend fun getFcmToken(): String? = readAndTransform { data ->
        if (data.hasFcmToken()) data.fcmToken else null
    }

    suspend fun setFcmToken(token: String) {
        updateData {
            it.setFcmToken(token)
        }
    }

    suspend fun clearFcmToken() {
        updateData { it.clearFcmToken() }
    }

    /**
     * Returns whether this is the first run and, if so, clears the flag.
     * The mutex keeps the check and the reset atomic.
     */
    suspend fun checkFirstRun(): Boolean {
        // With two overlapping calls on a fresh store, the first reads true and writes false
        // before unlocking, so the second reads false.
        mutex.lock()
        try {
            val first = isFirstRun()
            if (first) {
                markFirstRunDone()
            }
            return first
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getPreviousAppVersion(): String? = readAndTransform { data ->
        if (data.hasPreviousAppVersion()) data.previousAppVersion else null
    }

    suspend fun setPreviousAppVersion(appVersion: String) {
        updateData {
            it.setPreviousAppVersion(appVersion)
        }
    }

    /**
     * Asking the same permission twice appends it twice, while isGranted only tests membership.
     */
    override suspend fun requestGrant(perm: String) {
        // Mark this permission as already asked.
        updateData { it.addPermissionsAsked(perm) }
    }

    override suspend fun isGranted(perm: String): Boolean = readAndTransform { data ->
        // True while the permission has not been asked yet.
        !data.permissionsAskedList.contains(element = perm)
    }

    /**
     * All three overrides pass both arguments unchanged to store, so dispatching and write
     * ordering are handled by ProtoDataStoreClient.
     */
    override suspend fun updateData(
        dispatcher: CoroutineDispatcher,
        transform: suspend (AppDataStore.AppDataStoreBuilder) -> AppDataStore.AppDataStoreBuilder
    ): AppDataStore = store.updateData(
        dispatcher = dispatcher,
        transform = transform
    )

    override fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (AppDataStore) -> T
    ): Flow<T> = store.transformDataOn(
        dispatcher = dispatcher,
        transform = transform
    )

    override suspend fun <T> readAndTransform(
        dispatcher: CoroutineDispatcher,
        transform: suspend (AppDataStore) -> T
    ): T = store.readAndTransform(
        dispatcher = dispatcher,
        transform = transform
    )

}
