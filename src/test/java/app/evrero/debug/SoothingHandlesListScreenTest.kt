/*
 * Shows SoothingHandlesListScreen over a SoothingHandlesViewModel fed by a manager started on a
 * FakeHandle, and taps the saved handle's row. The host-activity rule registers a
 * ComponentActivity with Robolectric before the compose rule needs it. The test waits until the
 * view model's saved devices are Loaded. It then clicks the node showing the handle's MAC, and
 * expects the click callback to receive that same MacAddress.
 */
package app.evrero.debug

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import evrero.EvreRoIdentifier
import evrero.battery.GetEvreRoBatteryPercentageFlowUseCase
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SoothingHandlesListScreenTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The chain order puts the activity registration ahead of the compose rule's start.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:07"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)

    @Test
    fun tappingASavedHandleOpensIt() {
        val manager = startManager(FakeHandle(), id, clock)
        // The battery use case reads from the same manager as the view model, so both see the one
        // started handle.
        val viewModel = SoothingHandlesViewModel(clock, manager, GetEvreRoBatteryPercentageFlowUseCase(manager))
        var opened: MacAddress? = null

        compose.setContent {
            SoothingHandlesListScreen(onSoothingDeviceClick = { opened = it }, onBackClick = {}, viewModel = viewModel)
        }
        // Each attempt lets Compose settle and yields null until the saved list is Loaded; a click
        // made earlier could find no row bearing the MAC text.
        awaitOnMain { compose.waitForIdle(); viewModel.state.value.savedDevices as? SoothingHandlesListState.SavedDevicesState.Loaded }
        // The row is found by its text, so the list must show the handle's MAC value exactly as
        // stored.
        compose.onNodeWithText(id.macAddress.value).performClick()

        assertEquals(id.macAddress, opened)
    }
}
