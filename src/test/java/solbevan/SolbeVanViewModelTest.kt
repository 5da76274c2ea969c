/*
 * Checks that picking a BralaTec and starting a motion session sends that motion to the handle at
 * the default speed. The view model reads tutorial state from a DataStore file inside a temporary
 * folder, so each run starts with an empty store. The test waits for the UI state to report a
 * connection before it selects anything.
 */
package solbevan

import account.store.TutorialStateSerializer
import account.store.TutorialStateStore
import analytics.events2.MotionEventFactory
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.store.StoreClearAdapter
import app.store.StoreFlowProvider
import evrero.EvreRoIdentifier
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SolbeVanViewModelTest {
    /**
     * TemporaryFolder is created before each test and deleted after it, giving the DataStore file
     * a new location every time.
     */
    @get:Rule val folder = TemporaryFolder()

    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:05"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun startingTheSessionPlaysTheSelectedMotionOnTheHandle() {
        // A swing at rest: it reports a motion, switched off.
        val handle = FakeHandle().apply { playing = playing?.copy(motion = Motion(0u, 2u)) }
        val manager = startManager(handle, id, clock)
        val store = TutorialStateStore(DataStoreFactory.create(TutorialStateSerializer) { folder.root.resolve("tutorial.pb") })
        val viewModel = SolbeVanViewModel(
            SolbeVanParameters(id), manager, StoreFlowProvider(store), StoreClearAdapter(store),
            clock, tracker, MotionEventFactory(manager),
        )
        // Each attempt waits up to 10 ms for a connected state; selection happens only after the
        // view model reports one.
        awaitOnMain { withTimeoutOrNull(10) { viewModel.uiState.first { it.isConnected } } }

        // Selecting comes before starting, because the session is expected to play the selected
        // motion.
        viewModel.selectBralaTec(BralaTec.RisingStar)
        viewModel.startMotionSession()

        val played = awaitOnMain { handle.motions.lastOrNull() }
        // Expects the RisingStar code as an unsigned byte together with the default speed's byte
        // value, compared with the last motion the handle recorded.
        assertEquals(Motion(BralaTec.RisingStar.code.toUByte(), MotionSpeed.defaultSpeed().getByteValue()), played)
    }
}
