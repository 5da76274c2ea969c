/*
 * This test checks that the home view model's content state follows the child-alone alarm from the
 * observed settings state. All collaborators are stubs except serviceState, a MutableStateFlow the
 * test changes directly. onFirstResume starts the observation. Each state change is followed by
 * idling the main looper, so the view model's work has run before the assertion. A disabled-alarm
 * state must give the disabled-alarm screen, and an empty state must fall back to the dashboard.
 */
package app.home.root

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.AlarmView
import app.alarm.view.StateView
import app.voice.Stopper
import data.eshop.UrlProvider
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selterix.state.ObserveSettingsStateUseCase
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

/** The home tab follows the child-alone alarm that the seat service reports. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HomeContentTest {

    /**
     * The flow starts with a child-alone alarm triggered now with a 10-minute duration, so the
     * first state the view model sees already holds an alarm.
     */
    private val serviceState = MutableStateFlow(
        StateView(zensaBexAlarm = AlarmView.DisabledZensaBexView(Instant.now(), Duration.ofMinutes(10)))
    )

    private val viewModel = HomeViewModel(
        getSoothingHandlesWithStatesUseCase = object : Stopper {
            // There are no soothing handles, so only the alarm state decides the content.
            override fun invoke() = flowOf(emptyList<Nothing>())
        },
        observeStateViewUseCase = object : ObserveSettingsStateUseCase {
            // The same flow is returned whatever allowBinding is.
            override fun observeState(allowBinding: Boolean) = serviceState
        },
        fetchEshopUrlUseCase = object : UrlProvider {
            // This is a fixed local shop URL.
            override suspend fun fetchUrl() = "http://127.0.0.1/shop"
        },
        tracker = object : AnalyticsTracker {
            override fun reset() = Unit
            override suspend fun identify(info: TrackingUserInfo) = Unit
            override suspend fun setSession(loggedIn: Boolean) = Unit
            override fun track(trackable: EventPayload) = Unit
            override fun updateProperties(properties: UserTrackableProperties) = Unit
        },
    )

    @Test
    fun disabledAlarmShowsItsScreenUntilTheAlarmEnds() {
        // onFirstResume starts the observation, and idle() runs the main-looper work it queued.
        viewModel.onFirstResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.homeContentState.value is HomeState.DisabledZensaBexAlarmState)

        // An empty StateView carries no alarm, so the home tab must switch back to the dashboard.
        serviceState.value = StateView()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.homeContentState.value is HomeState.DashboardState)
    }
}
