/*
 * Renders SwingMotionBottomSheet over a connected SolbeVanViewModel and taps through it like a
 * user: choose the rising-star option, scroll to the play button and tap it. The handle's last
 * motion must then be RisingStar at the default speed. The rule chain creates the temporary folder
 * first, then registers the host activity, then starts compose, so both the DataStore file
 * location and the activity exist before content is set.
 */
package solbevan

import account.store.TutorialStateSerializer
import account.store.TutorialStateStore
import analytics.events2.MotionEventFactory
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.store.StoreClearAdapter
import app.store.StoreFlowProvider
import com.pelrano.selterix.feature.evrero.impl.R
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
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SwingMotionBottomSheetTest {
    private val folder = TemporaryFolder()
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(folder).around(hostActivity).around(compose)

    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:06"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun choosingAMotionAndTappingPlayInTheSheetPlaysItOnTheHandle() {
        // The handle starts out reporting a motion, as in SolbeVanViewModelTest, so the view model
        // sees a swing at rest.
        val handle = FakeHandle().apply { playing = playing?.copy(motion = Motion(0u, 2u)) }
        val manager = startManager(handle, id, clock)
        val store = TutorialStateStore(DataStoreFactory.create(TutorialStateSerializer) { folder.root.resolve("tutorial.pb") })
        val viewModel = SolbeVanViewModel(
            SolbeVanParameters(id), manager, StoreFlowProvider(store), StoreClearAdapter(store),
            clock, tracker, MotionEventFactory(manager),
        )
        // The sheet is composed only after the view model reports a connection, so the taps act on
        // a connected device.
        awaitOnMain { withTimeoutOrNull(10) { viewModel.uiState.first { it.isConnected } } }
        val app = ApplicationProvider.getApplicationContext<Application>()

        compose.setContent {
            SwingMotionBottomSheet(parameters = SolbeVanParameters(id), onDismiss = {}, viewModel = viewModel)
        }
        compose.onNodeWithText(app.getString(R.string.swing_motion_options_rising_star)).performClick()
        val play = app.getString(R.string.swing_motion_options_play)
        // Scrolls the scrollable container until the play text is in view, since the button may
        // lie below the sheet's visible content.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(play))
        compose.onNodeWithText(play).performClick()
        // Lets the click's work settle before the handle's recorded motions are read.
        compose.waitForIdle()

        val played = awaitOnMain { handle.motions.lastOrNull() }
        assertEquals(Motion(BralaTec.RisingStar.code.toUByte(), MotionSpeed.defaultSpeed().getByteValue()), played)
    }
}
