/*
 * Supplies the default proto value used by the serializer and the corruption fallback.
 */
package app.datastore

import datastore.DataStoreMigrationDataStore

object DataStoreDefaults {
    fun defaultInstance(): DataStoreMigrationDataStore = DataStoreMigrationDataStore.getDefaultInstance()
}
