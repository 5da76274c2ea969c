/*
 * This test builds the app's encrypted DataStore from its real Koin modules, with the secret-key
 * module and the DataStore module started together around each test. It writes an FCM token, reads
 * it back, and checks that the plain token text does not appear in the file on disk. It also
 * checks that asking twice for the same key alias returns the same key object.
 */
package app.keystore

import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.crypto.SecretKeyProvider
import app.di2.DataStoreModule
import datastore.AppDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.Config

/** The encrypted app store as the app's modules build it, on the keystore key. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EncryptedAppStoreTest {
    /**
     * Koin is global here, so it is started before each test and stopped after each test. Each
     * test gets a fresh container.
     */
    @Before
    fun start() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(SecretKeyModule.createModule(), DataStoreModule.createModule())
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun `the app store keeps what was written, encrypted under a key that is reused`() = runBlocking {
        // The store is resolved by its qualifier "appDataStore" as a DataStore<AppDataStore>.
        val store = get<DataStore<AppDataStore>>(DataStore::class.java, named("appDataStore"))
        store.updateData { it.toBuilder().setFcmToken("token-1").build() }
        assertEquals("token-1", store.data.first().fcmToken)

        // This reads the raw bytes of the store's file under the app's files directory.
        val file = ApplicationProvider.getApplicationContext<android.content.Context>()
            .filesDir.resolve("datastore/app_data_store.pb").readBytes()
        // ISO-8859-1 maps every byte to exactly one character, so this searches the raw bytes for
        // the plaintext token.
        assertFalse(String(file, Charsets.ISO_8859_1).contains("token-1"))

        val keys = get<SecretKeyProvider>(SecretKeyProvider::class.java)
        // assertSame requires the very same key instance for the same alias, not just an equal
        // one.
        assertSame(keys.secretKey("app_data_store_key"), keys.secretKey("app_data_store_key"))
    }
}
