/*
 * Checks that FamilyIdProvider throws an IllegalStateException while the account has no family.
 * Once FamilyIdResolver makes a family named "Home" for that account, the provider returns the
 * same id the resolver gave.
 */
package family.devices

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sensor.state.SensorSnapshot
import family.FamilyTestGraph
import family.usecase.impl.FamilyIdResolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyIdProviderTest {

    @Test
    fun accountWithoutFamilyFailsAndACreatedFamilyIsFound() {
        val account = FamilyTestGraph("loader-${System.nanoTime()}@example.com")
        val provider = FamilyIdProvider(account.familyService)

        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { provider.getFamilyId(SensorSnapshot.NetworkSource) }
        }
        assertEquals("Family id is null", error.message)

        val familyId = runBlocking { FamilyIdResolver(account.familyService).execute("Home") }
        assertEquals(familyId, runBlocking { provider.getFamilyId(SensorSnapshot.NetworkSource) })
    }
}
