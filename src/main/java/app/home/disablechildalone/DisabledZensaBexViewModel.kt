/*
 * Exposes the end time of a disabled alarm as screen state, and handles snooze cancellation and
 * navigation for its screen. State comes from the settings stream and keeps only alarms of the
 * disabled kind. Navigation actions go into a channel, and the screen collects them from actions.
 */
package app.home.disablechildalone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.view.AlarmView
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.selterix.usecase.CancelSnoozeZensaBexUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import logging.Logger
import selterix.state.ObserveSettingsStateUseCase

class DisabledZensaBexViewModel(
    private val cancelSnoozeZensaBexUseCase: CancelSnoozeZensaBexUseCase,
    observeStateViewUseCase: ObserveSettingsStateUseCase,
) : ViewModel(),
    ActionSink<Any> {
    /**
     * Queue of navigation actions: dispatch writes to it and actions reads from it.
     */
    private val store = NavigationActionChannel<NavigationAction>()

    /**
     * Emits Loaded with end time = triggeredAt + duration, e.g. triggered at 10:00 for 30 minutes
     * gives 10:30; other alarm kinds are dropped, so state keeps its last value or Loading. The
     * upstream stays active for five seconds after the last collector leaves.
     */
    val state: StateFlow<HomeDisabledZensaBexState> = observeStateViewUseCase()
        .map { it.zensaBexAlarm }
        .filterIsInstance<AlarmView.DisabledZensaBexView>()
        .map { view ->
            HomeDisabledZensaBexState.Loaded(view.triggeredAt.plus(view.duration))
        }
        .retry { throwable ->
            Logger.e(throwable, "Error while observing disabled child alone state")
            // Any failure restarts observation after half a second, with no limit, because the
            // predicate always returns true.
            delay(500)
            true
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            HomeDisabledZensaBexState.Loading,
        )

    override val actions: Flow<Any>
        get() = store.actions

    override fun sendAction(action: Any) {
        // Any value that is not a NavigationAction makes the cast throw ClassCastException.
        dispatch(action as NavigationAction)
    }

    fun cancelSnooze() {
        viewModelScope.launch {
            try {
                cancelSnoozeZensaBexUseCase.cancelSnoozeZensaBex()
            } catch (e: Exception) {
                // Rethrows if the scope was cancelled, so cancellation is not logged as a failure;
                // other errors are only logged.
                ensureActive()
                Logger.e(e, "Failed to cancel disabled child alone alarm")
            }
        }
    }

    fun dismiss() {
        dispatch(NavigationAction.GoBack.INSTANCE)
    }

    fun dispatch(action: NavigationAction) {
        store.sendAction(action)
    }
}
