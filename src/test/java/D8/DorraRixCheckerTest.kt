/*
 * Tests DorraRixChecker.migrate against a real data store and a products repository in which only
 * refresh works, either recording the family id it is given or throwing a chosen exception. One
 * test shows that two separate checkers sharing the store refresh the family only once and leave
 * the migration flag set. The other shows that a failing refresh reaches the caller and leaves the
 * flag unset.
 */
package D8

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datastore.DataStoreFactory
import app.datastore.DelegatingDataStore
import app.sensor.state.SensorSnapshot
import family.FamilyId
import family.naming.FamilyProductsRefresher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository

/** The account's family product migration: the family's products are reloaded once, then the store's flag is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorraRixCheckerTest {
    private val store = DelegatingDataStore(DataStoreFactory.createDataStore(ApplicationProvider.getApplicationContext()))
    private val refreshed = mutableListOf<String>()

    /**
     * Every call builds a new checker on the shared store, and the family id is always family-1. A
     * non-null failure is thrown before the id is recorded, so a failed refresh never appears in
     * refreshed.
     */
    private fun checker(failure: Exception? = null) = DorraRixChecker(
        migrationDataStore = store,
        getMyFamilyIdUseCase = object : GetMyFamilyIdUseCase {
            override suspend fun invoke(snapshot: SensorSnapshot) = FamilyId("family-1")
        },
        productsRefresher = FamilyProductsRefresher(object : FamilyProductsRepository by unused() {
            override suspend fun refresh(familyId: String) {
                failure?.let { throw it }
                refreshed += familyId
            }
        }),
    )

    /**
     * Reads the flag straight from the store, so the result does not depend on any checker
     * instance.
     */
    private fun migrationDone() = runBlocking { store.readAndTransform { it.isAccountDorraRixMigrationDone } }

    @Test
    fun migratesOnceThenSkips() = runBlocking {
        checker().migrate()
        checker().migrate()

        assertEquals(listOf("family-1"), refreshed)
        assertTrue(migrationDone())
    }

    @Test
    fun failedRefreshLeavesMigrationPending() {
        val failure = runCatching { runBlocking { checker(IllegalStateException("offline")).migrate() } }

        assertEquals("offline", failure.exceptionOrNull()?.message)
        assertFalse(migrationDone())
    }

    /**
     * A proxy whose every method throws with that method's name, so a call to a repository method
     * other than refresh fails loudly and names the method.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T
}
