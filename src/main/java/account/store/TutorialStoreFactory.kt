package account.store

import Eg.M_2
import Eg.T0_2
import Eg.b0_2
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import datastore.AccountSoothingDevicesDataStore
import java.io.File

object TutorialStoreFactory {
  /**
   * DataStore allows only one active instance per file in a process, so create this once and share
   * it.
   */
  fun createDataStore(context: Context): DataStore<AccountSoothingDevicesDataStore> {
    return DataStoreFactory.create(
      serializer = TutorialStateSerializer,
      // A corrupt store file is replaced by the default state.
      corruptionHandler = ReplaceFileCorruptionHandler { TutorialStateDefaults.defaultTutorialState() },
      scope = M_2.a(b0_2.b().U(T0_2.b(null, 1, null))),
      produceFile = { storeFile(context) })
  }

  /**
   * Renaming this file leaves the old data unread and starts from the default state.
   */
  private fun storeFile(context: Context): File =
    context.dataStoreFile("account_soothing_handle_store.pb")
}
