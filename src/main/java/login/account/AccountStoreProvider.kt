/*
 * Builds and caches one DataStore for the account file, using a serializer keyed by a secret from
 * the SecretKeyProvider that Koin supplies. getDataStore is synchronized so that concurrent first
 * calls create only one instance, since DataStore must not have two active instances on the same
 * file.
 */
package login.account

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import app.crypto.SecretKeyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import proto.LoginKitAccountDataStore

object AccountStoreProvider : KoinComponent {

    private var dataStore: DataStore<LoginKitAccountDataStore>? = null

    /**
     * Resolved from Koin on first use, so Koin must be started before the first getDataStore call.
     */
    private val store: SecretKeyProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SecretKeyProvider>()
    }

    private fun createDataStore(context: Context): DataStore<LoginKitAccountDataStore> {
        val storeSerializer = AccountSerializer(
            secretKey = store.secretKey(
                keyName = "login_kit_account_data_store_key"
            )
        )

        // SupervisorJob stops one failed child from cancelling the store's scope. Nothing here
        // cancels that scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        return DataStoreFactory.create(
            serializer = storeSerializer,
            // Unreadable store is replaced by an empty one
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = {
                    AccountDefaults.getDefaultAccount()
                }
            ),
            scope = scope,
            produceFile = { getAccountFile(context) },
        )
    }

    private fun getAccountFile(context: Context) =
        context.dataStoreFile("login_kit_account_data_store.pb")

    @Synchronized
    fun getDataStore(context: Context): DataStore<LoginKitAccountDataStore> {
        // The context is used only on first creation. Later calls return the cached store whatever
        // context is passed.
        return dataStore ?: createDataStore(context)
            .apply { dataStore = this }
    }

}
