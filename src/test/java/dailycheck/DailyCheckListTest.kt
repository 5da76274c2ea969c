/*
 * Runs a Robolectric test against a small Koin graph made of the data-store module plus a
 * car-settings repository, an account syncer and the checklist view model, each resolved by type.
 * Each test resolves the view model from that graph, calls confirm and then polls the view model's
 * actions flow. Between short waits it idles the main looper so that work posted there can run.
 * The first test also reads the repository before and after, to see the stored marks change. The
 * second test checks that two quick confirms give a single Dismiss.
 */
package dailycheck

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountSyncer
import app.accountstore.CarSettingsRepository
import app.di2.DataStoreModule
import java.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The daily car-seat checklist: confirming with "never show again" stores both marks and closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DailyCheckListTest {

    /**
     * JUnit makes a new test instance for each test method, so each test builds its own graph.
     * Within one graph, single keeps one repository while factory builds a fresh syncer and view
     * model on every get.
     */
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(
            DataStoreModule.createModule(),
            module {
                // The data store is found by this qualifier name, so it must match the name
                // DataStoreModule registers it under, or the first get of the repository throws.
                single { CarSettingsRepository(get(named("accountSelteRixDataStore")), Clock.systemUTC()) }
                factory { AccountSyncer(get()) }
                factory { DailyCheckListViewModel(get()) }
            },
        )
    }.koin

    @Test
    fun confirmStoresTheCheckAndDismisses() {
        val store = koin.get<CarSettingsRepository>()
        val viewModel = koin.get<DailyCheckListViewModel>()
        // This precondition matters because the final assertFalse only means something if the
        // checklist was offered on the fresh store.
        assertTrue(runBlocking { store.isDailyCheckAvailable() })

        // Toggling before confirm makes the confirm carry the never-show-again choice, which is
        // why both the seat-adjust mark and the hidden checklist are expected afterwards.
        viewModel.toggleNeverShowAgain()
        viewModel.confirm()

        val action = runBlocking {
            withTimeout(60_000) {
                var next: DailyCheckListAction? = null
                while (next == null) {
                    // Each round runs what is queued on the paused main looper, then waits up to
                    // 50 ms for an action. A timed-out wait gives null and the loop repeats, while
                    // the outer 60-second timeout throws if nothing ever arrives.
                    shadowOf(Looper.getMainLooper()).idle()
                    next = withTimeoutOrNull(50) { viewModel.actions.first() }
                }
                next
            }
        }
        assertEquals(DailyCheckListAction.Dismiss, action)
        assertTrue(runBlocking { store.isCarSeatAdjustEnabled() })
        assertFalse(runBlocking { store.isDailyCheckAvailable() })
    }

    @Test
    fun aSecondConfirmWhileTheFirstRunsDismissesOnce() {
        val viewModel = koin.get<DailyCheckListViewModel>()

        // Both confirms are issued before the looper is idled, so the second one arrives while the
        // first one's work is still queued.
        viewModel.confirm()
        viewModel.confirm()

        val actions = mutableListOf<DailyCheckListAction>()
        runBlocking {
            withTimeout(60_000) {
                while (actions.size < 1) {
                    shadowOf(Looper.getMainLooper()).idle()
                    withTimeoutOrNull(50) { viewModel.actions.first() }?.let { actions += it }
                }
                // After the first action, twenty more rounds of idle plus a 50 ms wait (about one
                // second) give a duplicate Dismiss time to show up before the list is compared.
                repeat(20) {
                    shadowOf(Looper.getMainLooper()).idle()
                    withTimeoutOrNull(50) { viewModel.actions.first() }?.let { actions += it }
                }
            }
        }
        assertEquals(listOf(DailyCheckListAction.Dismiss), actions)
    }
}
