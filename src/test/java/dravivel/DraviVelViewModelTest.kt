/*
 * Drives the DraviVel toggle end to end against a FakeHandle. A manager from startManager, a
 * tutorial store in a temporary file and a tracker that records events feed a real
 * DraviVelToggleHandler and view model. Two toggleDraviVel calls should write 1 and then 0 to the
 * handle's cryDetection list, mark the store as toggled on, reach a state that is on and
 * connected, and leave two tracked events.
 */
package dravivel

import account.store.TutorialStateSerializer
import account.store.TutorialStateStore
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.soothing3.DraviVelToggleHandler
import app.soothing3.HandleActiveChecker
import app.soothing3.HandleEnabledChecker
import app.soothing3.SetFirstDraviVelToggledOnUseCase
import app.soothing3.WasDraviVelEverToggledOnUseCase
import evrero.EvreRoIdentifier
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DraviVelViewModelTest {
    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards, so the tutorial
     * file starts absent every time.
     */
    @get:Rule val folder = TemporaryFolder()

    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:03"))
    /**
     * With a fixed clock, every timestamp taken by the manager and the handler is the same
     * instant.
     */
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracked = mutableListOf<EventPayload>()
    /**
     * Only track does anything: it appends to tracked, which the test counts at the end. The other
     * calls are accepted and ignored.
     */
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun cryDetectionIsTurnedOnAndOffOnTheHandle() {
        val handle = FakeHandle()
        val manager = startManager(handle, id, clock)
        // DataStore allows one active instance per file in a process; this test creates exactly
        // one for its file.
        val store = TutorialStateStore(DataStoreFactory.create(TutorialStateSerializer) { folder.root.resolve("tutorial.pb") })
        val toggle = DraviVelToggleHandler(
            manager, clock, HandleActiveChecker(manager), HandleEnabledChecker(manager),
            WasDraviVelEverToggledOnUseCase(store), SetFirstDraviVelToggledOnUseCase(store), tracker,
        )
        val viewModel = DraviVelViewModel(DraviVelParameters(id), manager, toggle)

        viewModel.toggleDraviVel()

        // The first write to cryDetection is expected to be 1, for switching on.
        assertEquals(1.toByte(), awaitOnMain { handle.cryDetection.lastOrNull() })
        // takeIf { it } maps false to null, so true is the only non-null answer this block can
        // give.
        assertTrue(awaitOnMain { store.wasDraviVelEverToggledOn().takeIf { it } })
        assertTrue(awaitOnMain { withTimeoutOrNull(10) { viewModel.state.first { it.isDraviVelOn } } }.isConnected)

        viewModel.toggleDraviVel()

        // getOrNull(1) reads the second write, which must be 0 after the second toggle.
        assertEquals(0.toByte(), awaitOnMain { handle.cryDetection.getOrNull(1) })
        // One tracked event is expected per toggle.
        assertEquals(2, tracked.size)
    }
}
