// PENDING (obd): moves to src/test/java with its view model once btservice's app.bluetooth3.ServiceFactory is in the build; not compiled until then.
package app.zensabex

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.AlarmView
import app.alarm.view.NotificationState
import app.alarm.view.StateView
import app.analytics.events.LocationRequestedEvent
import app.bluetooth3.ServiceFactory
import app.identity.UuidGenerator
import app.selterix.usecase.AcknowledgeZensaBexUseCase
import app.selterix.usecase.SnoozeZensaBexUseCase
import app.session.awaitOnMain
import com.pelrano.selterix.data.model.notification.AddressGps
import coroutines.SelteRixServiceReadinessProvider
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import selterix.state.ObserveSettingsStateUseCase
import tracking2.AnalyticsTracker
import tracking2.EventPayload

/** The child-alone alarm screen: which countdown it shows, and the map it opens for the child's location. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ZensaBexViewModelTest {
    /**
     * Fixed alarm start, and every other instant in the test is an offset from it.
     */
    private val t0 = Instant.parse("2026-12-16T08:00:00Z")
    /**
     * Collects tracked payloads so the test can check that requesting the location logs exactly
     * one event.
     */
    private val tracked = mutableListOf<EventPayload>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun afterTheUserDeadlineTheFamilyCountdownShowsAndTheLocationOpensTheMap() {
        // 90 s after the alarm: the user was notified at 60 s, the family is due at 180 s.
        val clock = Clock.fixed(t0.plusSeconds(90), ZoneOffset.UTC)
        val address = AddressGps(59.33, 18.06, "Main street 1")
        // The alarm is in USER_NOTIFIED with the user deadline at 60 s and the family deadline at
        // 180 s, which fits the clock's 90 s.
        val alarm = AlarmView.ZensaBexAlarmView("alarm-1", listOf("Ema"), listOf("Family car"), address,
            NotificationState.USER_NOTIFIED, t0, t0.plusSeconds(60), t0.plusSeconds(180))
        // Emits one settings state holding the alarm and then completes, ignoring allowBinding.
        val states = object : ObserveSettingsStateUseCase {
            override fun observeState(allowBinding: Boolean) = flowOf(StateView(zensaBexAlarm = alarm))
        }
        // The readiness provider throws on handle, so any acknowledge or snooze path that reaches
        // the service would fail, and this test triggers neither.
        val factory = ServiceFactory(ApplicationProvider.getApplicationContext(), object : SelteRixServiceReadinessProvider {
            override suspend fun handle() = error("no service in this test")
        })
        // The same fixed clock drives the view model and both use cases, so every countdown is
        // computed at 90 s.
        val viewModel = ZensaBexViewModel(clock, states, AcknowledgeZensaBexUseCase(factory, clock, UuidGenerator()),
            SnoozeZensaBexUseCase(factory, clock, UuidGenerator()), tracker)
        val effects = mutableListOf<HomeZensaBexEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        // uiState is collected so it is produced, and actions are copied into effects for the
        // OpenMap check.
        scope.launch { viewModel.uiState.collect {} }
        scope.launch { viewModel.actions.collect { effects += it } }

        // The as? cast gives null until the content state is Loaded.
        val loaded = awaitOnMain { viewModel.uiState.value.contentState as? HomeZensaBexState.ContentState.Loaded }
        assertEquals(listOf("Ema"), loaded.childrenNames)
        // At 90 s the user deadline has passed, so the countdown targets the family and carries
        // both the 60 s and the 180 s instants.
        assertEquals(HomeZensaBexState.CountdownContent.CountdownToNotifyFamily(t0.plusSeconds(60), t0.plusSeconds(180)),
            loaded.countdownContent)

        // A single sendLocation call must both emit OpenMap with the same address object and track
        // one LocationRequestedEvent.
        viewModel.sendLocation(address)

        assertEquals(HomeZensaBexEffect.OpenMap(address), awaitOnMain { effects.firstOrNull() })
        assertTrue(tracked.single() is LocationRequestedEvent)
        // Cancels both collectors so they do not run on after the test.
        scope.cancel()
    }
}
