// PENDING (obd): moves to src/test/java with its view model once btservice's app.bluetooth3.ServiceFactory is in the build; not compiled until then.
package app.home.disablechildalone

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.AlarmView
import app.alarm.view.StateView
import app.bluetooth3.ServiceFactory
import app.identity.UuidGenerator
import app.selterix.usecase.CancelSnoozeZensaBexUseCase
import app.session.awaitOnMain
import coroutines.SelteRixServiceReadinessProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import selterix.state.ObserveSettingsStateUseCase

/** The snoozed child-alone alarm: the screen counts down to trigger time + snooze duration; dismiss goes back. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DisabledZensaBexViewModelTest {
    @Test
    fun snoozeEndIsTriggerPlusDurationAndDismissGoesBack() {
        // This is the trigger time reported by the state below; the fixed clock makes "now" the
        // same instant.
        val t0 = Instant.parse("2026-12-16T10:00:00Z")
        val clock = Clock.fixed(t0, ZoneOffset.UTC)
        // The state source ignores allowBinding and emits a single state: a child-alone alarm
        // triggered at t0 and snoozed for 15 minutes.
        val states = object : ObserveSettingsStateUseCase {
            override fun observeState(allowBinding: Boolean) =
                flowOf(StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(t0, Duration.ofMinutes(15))))
        }
        // The readiness provider throws on handle(), so any path that waits for the seat service
        // fails the test with this message.
        val factory = ServiceFactory(ApplicationProvider.getApplicationContext(), object : SelteRixServiceReadinessProvider {
            override suspend fun handle() = error("no service in this test")
        })
        val viewModel = DisabledZensaBexViewModel(CancelSnoozeZensaBexUseCase(factory, clock, UuidGenerator()), states)
        val actions = mutableListOf<Any>()
        // Under Robolectric, Dispatchers.Main runs on the main looper. These collectors only make
        // progress while awaitOnMain runs that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        // The state and actions collectors start before any assertion or dismiss, so emissions
        // that happen meanwhile are not missed.
        scope.launch { viewModel.state.collect {} }
        scope.launch { viewModel.actions.collect { actions += it } }

        // The countdown target is the trigger time plus the snooze: 10:00:00Z plus 15 minutes
        // gives 10:15:00Z.
        assertEquals(HomeDisabledZensaBexState.Loaded(t0.plus(Duration.ofMinutes(15))),
            awaitOnMain { viewModel.state.value as? HomeDisabledZensaBexState.Loaded })

        // Dismissing should emit GoBack on the actions flow, which the second collector appends to
        // the list.
        viewModel.dismiss()

        // The first action recorded must be GoBack.
        assertEquals(NavigationAction.GoBack.INSTANCE, awaitOnMain { actions.firstOrNull() })
        // Cancelling the scope stops both collectors, so they do not outlive the test.
        scope.cancel()
    }
}
