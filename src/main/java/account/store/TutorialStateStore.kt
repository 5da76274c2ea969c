/*
 * Wraps a DataStore of the tutorial-state proto and offers one-shot boolean reads, a Flow for the
 * banner flag, and write methods delegated through SettingsStore to ProtoDataStoreClient. Each
 * setter here only ever writes true, so flags move one way until clearTutorialState resets the
 * whole message.
 */
package account.store

import androidx.datastore.core.DataStore
import datastore.AccountSoothingDevicesDataStore
import kotlinx.coroutines.flow.Flow
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore

/**
 * The readAndTransform, updateData and transformDataOn calls all come from the
 * ProtoDataStoreClient built over this same dataStore.
 */
class TutorialStateStore(private val dataStore: DataStore<AccountSoothingDevicesDataStore>) :
  SettingsStore<AccountSoothingDevicesDataStore, AccountSoothingDevicesDataStore.Builder> by ProtoDataStoreClient(dataStore) {

  suspend fun isBassinetTutorialCompleted(): Boolean {
    // Reads the current snapshot once. An unset proto boolean reads false, so a fresh store
    // reports the tutorial as not completed.
    return readAndTransform { it.isBassinetTutorialCompleted }
  }

  suspend fun isPlayardTutorialCompleted(): Boolean {
    return readAndTransform { it.isPlayardTutorialCompleted }
  }

  suspend fun isRockerTutorialCompleted(): Boolean {
    return readAndTransform { it.isRockerTutorialCompleted }
  }

  suspend fun isEvreRoTutorialCompleted(): Boolean {
    return readAndTransform { it.isEvreRoTutorialCompleted }
  }

  suspend fun isSwingTutorialCompleted(): Boolean {
    return readAndTransform { it.isSwingTutorialCompleted }
  }

  suspend fun setIsPlayardTutorialCompleted() {
    updateData { it.setIsPlayardTutorialCompleted(true) }
  }

  suspend fun setIsBassinetTutorialCompleted() {
    updateData { it.setIsBassinetTutorialCompleted(true) }
  }

  suspend fun setIsRockerTutorialCompleted() {
    updateData { it.setIsRockerTutorialCompleted(true) }
  }

  suspend fun setIsEvreRoTutorialCompleted() {
    updateData { it.setIsEvreRoTutorialCompleted(true) }
  }

  suspend fun setIsSwingTutorialCompleted() {
    updateData { it.setIsSwingTutorialCompleted(true) }
  }

  fun continuousPlayBannerDismissedFlow(): Flow<Boolean> {
    // Returns a Flow rather than a single value, for callers that observe the flag over time.
    return transformDataOn { it.wasContinuousPlayBannerDismissedByUser }
  }

  suspend fun setWasContinuousPlayBannerDismissedByUser() {
    updateData { it.setWasContinuousPlayBannerDismissedByUser(true) }
  }

  suspend fun setWasDraviVelEverToggledOn() {
    updateData { it.setWasDraviVelEverToggledOn(true) }
  }

  suspend fun wasDraviVelEverToggledOn(): Boolean {
    return readAndTransform { it.wasDraviVelEverToggledOn }
  }

  suspend fun clearTutorialState() {
    // Resets every field to its proto default, so all tutorial and banner flags read false again.
    updateData { it.clear() }
  }
}
