/*
 * Supplies the all-default proto message that serves as the starting and fallback tutorial state.
 */
package account.store

import datastore.AccountSoothingDevicesDataStore

object TutorialStateDefaults {
  fun defaultTutorialState(): AccountSoothingDevicesDataStore {
    return AccountSoothingDevicesDataStore.getDefaultInstance()
  }
}
