/*
 * Builds the DataStore for tutorial state by wiring together the serializer, a corruption handler
 * that falls back to defaults, an IO-dispatched scope and the backing file.
 */
package account.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.AccountSoothingDevicesDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object TutorialStoreFactory {
  fun createDataStore(context: Context): DataStore<AccountSoothingDevicesDataStore> {
    // DataStore allows only one active instance per file, so call this once and share the result.
    return DataStoreFactory.create(
      serializer = TutorialStateSerializer,
      // A corrupt store file is replaced by the default state.
      corruptionHandler = ReplaceFileCorruptionHandler { TutorialStateDefaults.defaultTutorialState() },
      scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
      produceFile = { storeFile(context) })
  }

  private fun storeFile(context: Context): File =
    context.dataStoreFile("account_soothing_handle_store.pb")
}
