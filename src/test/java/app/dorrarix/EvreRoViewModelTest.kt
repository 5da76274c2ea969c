/*
 * Builds EvreRoViewModel from EvreRoModule in a standalone Koin application, with a test module
 * supplying the repository and the connect, temporary-disconnect and delete use cases.
 * startManager runs a manager over a FakeHandle, and that manager is the EvreRoRepository both use
 * cases get. The test walks one handle through connected, paused, reconnected and deleting. At
 * each step it passes awaitOnMain a lambda that yields null until the flow holds the expected
 * value. Tracked payloads and deleted device ids are collected into lists for the assertions.
 */
package app.dorrarix

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.soothing.di.EvreRoModule
import app.soothing3.ConnectToEvreRoUseCase
import app.soothing3.SceneStopTracker
import app.soothing3.SoothingEventRecorder
import app.soothing3.TemporarilyDisconnectEvreRoUseCase
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import family.NamedDeviceId
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

/** The handle controls sheet, as EvreRoModule builds it: pause the handle for a while, reconnect, remove it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EvreRoViewModelTest {
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:04"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracked = mutableListOf<EventPayload>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        // Only track records anything; every other tracker call does nothing.
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun handleIsPausedReconnectedAndRemoved() {
        val manager = startManager(FakeHandle(), id, clock)
        val deleted = mutableListOf<NamedDeviceId>()
        // koinApplication builds an isolated Koin instance, so no global context is started and
        // none has to be stopped afterwards.
        val koin = koinApplication {
            modules(
                EvreRoModule.createModule(),
                module {
                    single<EvreRoRepository> { manager }
                    // get() resolves the EvreRoRepository declared above, so both use cases act on
                    // the same manager.
                    single<ConnectToEvreRoUseCase> { SoothingEventRecorder(clock, get()) }
                    single<TemporarilyDisconnectEvreRoUseCase> { SceneStopTracker(clock, get(), tracker) }
                    single<DeleteNamedDeviceByIdUseCase> {
                        object : DeleteNamedDeviceByIdUseCase {
                            override suspend fun fetchById(deviceId: NamedDeviceId) { deleted += deviceId }
                        }
                    }
                },
            )
        }.koin
        // parametersOf hands the handle's identifier and its named-device id to the module's
        // definition of the view model.
        val viewModel = koin.get<EvreRoViewModel> { parametersOf(EvreRoControlsParameters(id, NamedDeviceId("handle-1"))) }
        // takeIf yields null until the status is true, and then yields true, which the assertion
        // checks.
        assertTrue(awaitOnMain { viewModel.connectionStatus.value.takeIf { it } })

        viewModel.temporarilyDisconnect()

        assertFalse(awaitOnMain { viewModel.connectionStatus.value.takeIf { !it } })
        // The pause through SceneStopTracker must record exactly one payload.
        assertEquals(1, tracked.size)

        viewModel.connect()

        assertTrue(awaitOnMain { viewModel.connectionStatus.value.takeIf { it } })

        viewModel.removeHandle()

        assertTrue(awaitOnMain { viewModel.deletingStateFlow.value.takeIf { it } })
        // Removal deletes the named-device id given in the parameters, not the MAC-based
        // identifier.
        assertEquals(listOf(NamedDeviceId("handle-1")), deleted)
    }
}
