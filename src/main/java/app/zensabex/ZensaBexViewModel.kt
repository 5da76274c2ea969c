/*
 * Drives an alarm card on the home screen by narrowing a settings state stream to the ZensaBex
 * alarm, repeating it each second and mapping it to a Loaded state whose countdown phase depends
 * on the clock. That stream is combined with a separately held disabling state into uiState, which
 * keeps running while collected and for five seconds after. User actions call the acknowledge or
 * snooze use cases in viewModelScope, change the disabling state, or send one-off effects through
 * a navigation channel that the screen reads from actions.
 */
package app.zensabex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.view.AlarmView
import app.alarm.view.NotificationState
import app.analytics.events.LocationRequestedEvent
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.selterix.usecase.AcknowledgeZensaBexUseCase
import app.selterix.usecase.SnoozeZensaBexUseCase
import com.pelrano.selterix.data.model.notification.AddressGps
import java.time.Clock
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import selterix.state.ObserveSettingsStateUseCase
import tracking2.AnalyticsTracker
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ZensaBexViewModel(
    private val clock: Clock,
    observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val acknowledgeUseCase: AcknowledgeZensaBexUseCase,
    private val snoozeUseCase: SnoozeZensaBexUseCase,
    private val tracker: AnalyticsTracker,
) : ViewModel(), ActionSink<HomeZensaBexEffect> {
    private val actionChannel = NavigationActionChannel<HomeZensaBexEffect>()

    private val zensaBexState = observeStateViewUseCase()
        .map { it.zensaBexAlarm }
        .filterIsInstance<AlarmView.ZensaBexAlarmView>()
        // Re-emit the alarm every second so the countdowns stay current.
        .transformLatest { zensaBexAlarm ->
            while (currentCoroutineContext().isActive) {
                emit(zensaBexAlarm)
                delay(1.toDuration(DurationUnit.SECONDS))
            }
        }
        .map { zensaBexAlarm ->
            val now = clock.instant()

            // WAITING, or a user notification time still ahead, counts down to the user; otherwise
            // a future family time counts down to the family; otherwise the family is already
            // notified. Example: not WAITING, user at 10:00, family at 10:15, now 10:05 gives
            // CountdownToNotifyFamily.
            val countdownContent = if (
                zensaBexAlarm.notifiedState == NotificationState.WAITING || zensaBexAlarm.userNotificationAt.isAfter(now)
            ) {
                HomeZensaBexState.CountdownContent.CountdownToNotifyUser(
                    triggeredAt = zensaBexAlarm.triggeredAt,
                    userNotificationAt = zensaBexAlarm.userNotificationAt,
                )
            } else {
                if (zensaBexAlarm.familyNotificationAt.isAfter(now)) {
                    HomeZensaBexState.CountdownContent.CountdownToNotifyFamily(
                        userNotificationAt = zensaBexAlarm.userNotificationAt,
                        familyNotificationAt = zensaBexAlarm.familyNotificationAt,
                    )
                } else {
                    HomeZensaBexState.CountdownContent.FamilyNotified
                }
            }

            HomeZensaBexState.ContentState.Loaded(
                zensaBexId = zensaBexAlarm.zensaBexId,
                childrenNames = zensaBexAlarm.childNames,
                addressGps = zensaBexAlarm.addressGps,
                countdownContent = countdownContent,
            )
        }
        .retry { cause ->
            Logger.e(cause, "Error while observing child alone state")
            delay(500)
            return@retry true
        }

    /**
     * Held apart from the alarm stream so the duration picker and the snooze progress survive the
     * per-second re-emissions.
     */
    private val alarmStatus = MutableStateFlow<HomeZensaBexState.DisablingState>(HomeZensaBexState.DisablingState.Idle)

    /**
     * combine waits for both sources, so uiState holds the default HomeZensaBexState() until the
     * first alarm is mapped.
     */
    val uiState = combine(
        zensaBexState,
        alarmStatus,
    ) { state, alarmStatus ->
        HomeZensaBexState(
            contentState = state,
            disablingState = alarmStatus,
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeZensaBexState())

    override fun sendAction(action: HomeZensaBexEffect) {
        actionChannel.sendAction(action)
    }

    override val actions: Flow<HomeZensaBexEffect> get() = actionChannel.actions

    fun acknowledgeAlarm() {
        // Reads the cached uiState value, so if no Loaded state has been collected yet, the call
        // does nothing.
        val currentStatus = uiState.value.contentState
        if (currentStatus !is HomeZensaBexState.ContentState.Loaded) return

        viewModelScope.launch {
            try {
                acknowledgeUseCase.acknowledgeZensaBex(currentStatus.zensaBexId)
            } catch (e: Throwable) {
                // Rethrows if the scope was cancelled, so a cancellation is not logged as a failed
                // acknowledge.
                ensureActive()
                Logger.e(e, "Failed to acknowledge child alone alarm")
            }
        }
    }

    fun snooze(duration: Duration) {
        viewModelScope.launch {
            try {
                // The state returns to Idle whether the snooze succeeds or fails, so the progress
                // state never stays on after the call ends.
                alarmStatus.value = HomeZensaBexState.DisablingState.DisablingInProgress
                snoozeUseCase.snoozeZensaBex(duration)
                alarmStatus.value = HomeZensaBexState.DisablingState.Idle
            } catch (e: Throwable) {
                ensureActive()
                Logger.e(e, "Failed to disable child alone alarm")
                alarmStatus.value = HomeZensaBexState.DisablingState.Idle
            }
        }
    }

    fun resetState() {
        alarmStatus.value = HomeZensaBexState.DisablingState.Idle
    }

    fun onDismiss() {
        sendAction(HomeZensaBexEffect.Dismissed)
    }

    /**
     * Opens the duration picker, and snooze or resetState later returns the state to Idle.
     */
    fun triggerAlarm() {
        alarmStatus.value = HomeZensaBexState.DisablingState.ShowDurationPicker
    }

    fun sendLocation(addressGps: AddressGps) {
        // The event is tracked before the OpenMap effect is sent for the screen to handle.
        tracker.track(LocationRequestedEvent())
        sendAction(HomeZensaBexEffect.OpenMap(addressGps))
    }
}
