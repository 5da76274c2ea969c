/*
 * Renders the OBD detail layout alone in a compose test rule with hand-built states and records
 * each event its callback emits. Each test shows one state, taps buttons by their visible text,
 * and compares the recorded events, in order, with an expected list. A rule chain registers the
 * host activity before the compose rule starts, so the activity that rule launches can be
 * resolved.
 */
package com.pelrano.selterix.ui.device.detail.obd

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product4.ProductFirmware
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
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
class ObdDetailLayoutTest {
    /**
     * Not annotated as a rule itself: it runs only as the inner link of the chain in rules.
     */
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        // Runs before the compose rule launches its activity, because the chain makes this
        // resource the outer rule.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The outer rule runs first, so the host activity is known to the package manager before the
     * compose rule starts it; with the order swapped, the launch would come before the
     * registration.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by the callback passed in show and read by the assertions; JUnit builds a new
     * instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<ObdDetailEvent>()

    private fun show(state: ObdDetailState) {
        // Events are appended in the order the layout emits them, which is the order the
        // assertions expect.
        compose.setContent { obdDetailLayout(state, Modifier, { events += it }) }
    }

    /**
     * Scrolls the one node with a scroll action until a node with this text is in view, then
     * clicks it; buttons below the visible part could not be clicked otherwise. More than one
     * scrollable node would make onNode fail.
     */
    private fun tap(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun aConnectedUsDongleOffersItsCarTypesAndTheNewFirmware() {
        val firmware = ProductFirmware("5.0", "")
        show(
            ObdDetailState(
                connectionState = ObdDetailState.ConnectionState.Connected(0L),
                vehicleDataState = ObdDetailState.VehicleDataState.LoadedUsDongle(
                    "VIN1", CarType.STANDARD, listOf(CarType.STANDARD, CarType.HYBRID),
                ),
                firmwareState = ObdDetailState.FirmwareState.Available(firmware, "AA:BB", DeviceType.OBD_US, "4"),
            ),
        )
        // Each tap is expected to add exactly one event, in the order of the taps.
        tap(app.getString(R.string.car_type_standard))
        tap(app.getString(R.string.device_detail_firmware_update))
        tap(app.getString(R.string.obd_detail_temporarily_disconnect))
        tap(app.getString(R.string.obd_detail_remove))
        // Clicked without scrolling, so Save has to be on screen already after the previous taps.
        compose.onNodeWithText(app.getString(R.string.save)).performClick()

        assertEquals(
            listOf(
                ObdDetailEvent.ChangeVehicleType(listOf(CarType.STANDARD, CarType.HYBRID), CarType.STANDARD),
                ObdDetailEvent.UpdateFirmware("AA:BB", DeviceType.OBD_US, firmware),
                ObdDetailEvent.Retry,
                ObdDetailEvent.Confirm,
                ObdDetailEvent.Save,
            ),
            events,
        )
    }

    @Test
    fun aTemporarilyDisconnectedDongleOffersToReconnect() {
        // The reconnect time is one minute ahead of now, so it is still in the future while the
        // layout renders.
        show(ObdDetailState(connectionState = ObdDetailState.ConnectionState.TemporarilyDisconnected(System.currentTimeMillis() + 60_000L)))
        tap(app.getString(R.string.obd_detail_reconnect))

        assertEquals(listOf<ObdDetailEvent>(ObdDetailEvent.Dismiss), events)
    }
}
