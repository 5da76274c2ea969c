/*
 * Keeps one screen state for a connected device's motion controls, and sends the user's actions to
 * the device as CameraEvent sessions with matching analytics events. Device scenes come from
 * observeScene, are retried forever and cached in deviceState. They are mapped to
 * SolbeVanDeviceState, paired with the previous one, and combined with local flags and the user's
 * pending option and speed into uiState. Action methods read deviceState.value and do nothing
 * while it is null. That is the case before the first scene arrives, and again once the cached
 * value has expired 5 seconds after the last uiState subscriber leaves.
 */
package solbevan

import analytics.events2.InfiniteTimerActivated
import analytics.events2.InfiniteTimerDeactivated
import analytics.events2.MinusFiveMinutes
import analytics.events2.MotionEventFactory
import analytics.events2.MotionScene
import analytics.events2.PlusFiveMinutes
import analytics.events2.SceneSource
import analytics.events2.SoothingEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.distinctFlow
import app.model.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import app.soothing3.StoreClearable
import app.soothing3.StoreStateSource
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toKotlinInstant
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import logging.Logger
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.SceneDuration
import evrero.EvreRoDeviceState
import evrero.EvreRoRepository
import evrero.isConnected
import tracking2.AnalyticsTracker
import java.time.Clock

@OptIn(ExperimentalTime::class)
internal class SolbeVanViewModel(
    private val parameters: SolbeVanParameters,
    private val evreRoManager: EvreRoRepository,
    private val wasContinuousPlayBannerDismissedByUserUseCase: StoreStateSource,
    private val setContinuousPlayBannerDismissedByUserUseCase: StoreClearable,
    private val clock: Clock,
    private val tracker: AnalyticsTracker,
    private val swingTrackingEventBuilder: MotionEventFactory,
) : ViewModel() {

    /**
     * Set to false only by hideBanner. Each new device UI state and each start or pause sets it
     * back to true, so a hidden banner stays hidden only until the next update.
     */
    private val bannerVisible = MutableStateFlow(true)
    /**
     * The option and speed the user picked locally. The screen shows them whenever motion is not
     * active, and startMotion plays them.
     */
    private val selectedState = MutableStateFlow(SolbeVanPreselectedState())
    /**
     * Time of the last speed change sent while the device was connected; stays null until the
     * first one. uiState uses it to prefer the local speed for 5 seconds.
     */
    private val lastToggleInstant = MutableStateFlow<Instant?>(null)

    private fun isBannerEligible(
        isPresetPlaying: Boolean,
        wasPresetPlaying: Boolean,
        isMotionActive: Boolean,
        wasMotionActive: Boolean,
    ): Boolean {
        // True only if the previous state had motion active and a preset playing, and now exactly
        // one of them still holds. For example, previous (preset true, motion true) and now
        // (preset true, motion false) gives true; if both are now false it gives false. With no
        // previous state it is always false.
        return wasMotionActive && wasPresetPlaying &&
            ((!isPresetPlaying && isMotionActive) || (isPresetPlaying && !isMotionActive))
    }

    /**
     * Wrapping the call in flow means observeScene runs only on collection, and retry re-runs it
     * from scratch. stateIn starts with null, and after 5 seconds without subscribers both stops
     * the upstream and resets the value to null.
     */
    private val deviceState = flow { emitAll(evreRoManager.observeScene(createEventContext())) }
        .retry {
            Logger.e(it, "Failed to get device state in SolbeVanViewModel")
            // Waits one second between attempts and then returns true, so any error is retried
            // without limit until the scope is cancelled.
            delay(1.seconds)
            true
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000, 5_000), null)

    /**
     * Drops the initial null and any scene without a motion state. Each state that gets through
     * re-shows the banner.
     */
    private val deviceUiStates = deviceState
        .filterNotNull()
        .mapNotNull { buildMotionUiState(it) }
        .onEach { bannerVisible.value = true }

    /**
     * The middle input comes from distinctFlow as a (previous, current) pair, and the previous
     * state may be null. Any change in any of the five inputs rebuilds the whole SolbeVanState.
     */
    val uiState: StateFlow<SolbeVanState> = combine(
        bannerVisible,
        deviceUiStates.distinctFlow(),
        wasContinuousPlayBannerDismissedByUserUseCase(),
        selectedState,
        lastToggleInstant,
    ) { bannerVisible, (lastDeviceState, currentDeviceState), bannerDismissed, selectionState, lastToggleInstant ->
        val shouldShowBanner = isBannerEligible(
            isPresetPlaying = currentDeviceState.isPresetPlaying,
            wasPresetPlaying = lastDeviceState?.isPresetPlaying == true,
            isMotionActive = currentDeviceState.isMotionActive,
            wasMotionActive = lastDeviceState?.isMotionActive == true,
        )
        val now = clock.instant()
        // Time left is the scene's timer duration minus the time since the scene's timestamp,
        // floored at zero. For example, a 900 s timer stamped 100 s ago leaves 800 s; one stamped
        // 1000 s ago leaves 0.
        val durationRemaining = (currentDeviceState.duration.valueSeconds.seconds - (now
            .toEpochMilli() - currentDeviceState.timestamp.toEpochMilli()).milliseconds).coerceAtLeast(0.seconds)

        // targetCountdownMilliseconds is the epoch millisecond at which the countdown ends.
        // countdownRunning requires a finite timer and either a preset playing or motion active.
        SolbeVanState(
            isConnected = currentDeviceState.isConnected,
            isMotionActive = currentDeviceState.isMotionActive,
            isInfiniteModeOn = currentDeviceState.isInfiniteModeOn,
            countdownRunning = !currentDeviceState.duration.isInfinite && (currentDeviceState.isPresetPlaying || currentDeviceState.isMotionActive),
            targetCountdownMilliseconds = now.toEpochMilli() + durationRemaining.inWholeMilliseconds,
            durationRemaining = resolveDurationMillis(
                durationRemaining = durationRemaining,
                isInfiniteModeOn = currentDeviceState.isInfiniteModeOn,
            ),
            motion = if (currentDeviceState.isMotionActive) {
                // While motion runs, the device's option is shown; otherwise the user's pending
                // choice is.
                currentDeviceState.bralaTec
            } else {
                selectionState.selectedOption
            },
            speed = if (lastToggleInstant != null && now.toKotlinInstant() - lastToggleInstant < 5.seconds) {
                // This is to ignore the case when the user just changed the speed and we have a stale state update from the device
                // that still reports a different speed
                selectionState.selectedSpeed
            } else {
                // Outside the 5-second window, the device's speed wins only while motion is
                // active. For example, after a toggle at time t, a scene at t+3 s still shows the
                // selected speed, while one at t+6 s with motion active shows the device speed.
                if (currentDeviceState.isMotionActive) {
                    currentDeviceState.motionSpeed
                } else {
                    selectionState.selectedSpeed
                }
            },
            shouldShowTimerStillRunsInfo = bannerVisible && shouldShowBanner,
            shouldShowInfiniteTimerInfo = !bannerDismissed
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000, 5_000), SolbeVanState())

    /**
     * Returns null when the scene has no motion state, so deviceUiStates drops it. Connected here
     * means the connection state is exactly ConnectionState.Ready.
     */
    fun buildMotionUiState(newDeviceState: EvreRoDeviceState): SolbeVanDeviceState? {
        val motionState = newDeviceState.state.motionState ?: return null

        return SolbeVanDeviceState(
            motionSpeed = motionState.motion.speed,
            bralaTec = motionState.motion.option,
            isConnected = newDeviceState.connectionState is ConnectionState.Ready,
            timestamp = newDeviceState.timestamp,
            duration = newDeviceState.state.timer.duration,
            isMotionActive = motionState.active,
            isPresetPlaying = newDeviceState.state.isPresetPlaying,
            isInfiniteModeOn = newDeviceState.state.timer.duration.isInfinite,
        )
    }

    fun selectBralaTec(bralaTec: BralaTec) {
        // Launched in a coroutine because sendBralaTecChange suspends. The command is sent only
        // when the device reports isConnected, but the local selection is updated either way,
        // including when the send failed and was only logged.
        viewModelScope.launch {
            val deviceState = deviceState.value ?: return@launch
            if (deviceState.state.isConnected) {
                sendBralaTecChange(bralaTec)
            }

            // To allow updating before the device state actually changes
            selectedState.update { it.copy(selectedOption = bralaTec) }
        }
    }

    /**
     * Runs synchronously. The selection changes before the connection check, so an offline device
     * still shows the new speed. When connected, the toggle time is stamped and the speed just
     * stored is sent.
     */
    fun selectMotionSpeed(motionSpeed: MotionSpeed) {
        val deviceState = deviceState.value ?: return
        selectedState.update { it.copy(selectedSpeed = motionSpeed) }

        if (deviceState.state.isConnected) {
            lastToggleInstant.value = clock.instant().toKotlinInstant()
            logSpeedChange(selectedState.value.selectedSpeed)
        }
    }

    fun startMotionSession() {
        // Acts as a toggle: if the device reports motion active it pauses, otherwise it starts the
        // local selection. Either way the banner is shown again afterwards.
        viewModelScope.launch {
            val deviceState = deviceState.value ?: return@launch
            if (deviceState.state.motionState?.active == true) {
                pauseMotion()
            } else {
                startMotion()
            }
            bannerVisible.value = true
        }
    }

    fun dismissContinuousPlayBanner() {
        // The store cleared here feeds the flow that drives shouldShowInfiniteTimerInfo through
        // uiState.
        viewModelScope.launch { setContinuousPlayBannerDismissedByUserUseCase.clear() }
    }

    fun hideBanner() {
        bannerVisible.value = false
    }

    /**
     * Flips the device's current infinite flag. The analytics event is tracked before the command,
     * so it is recorded even if createSession then throws. Every failure is caught and logged.
     */
    fun toggleInfiniteDuration() {
        val state = deviceState.value ?: return
        val isInfinite = state.state.timer.duration.isInfinite
        try {
            val infiniteDurationEvent = if (!isInfinite) {
                InfiniteTimerActivated(
                    identifier = createEventContext(),
                    source = SceneSource.BOTTOM_SHEET,
                )
            } else {
                InfiniteTimerDeactivated(
                    identifier = createEventContext(),
                    source = SceneSource.BOTTOM_SHEET,
                )
            }
            tracker.track(infiniteDurationEvent)

            evreRoManager.createSession(
                CameraEvent.SetInfiniteTimerMode(
                    timestamp = clock.instant(),
                    identifier = createEventContext(),
                    isInfinite = !isInfinite,
                    fallbackDuration = SceneDuration.fifteenMinutesInfinite.valueSeconds.seconds,
                )
            )
        } catch (e: Exception) {
            Logger.e(e, "Failed to change duration to/from infinite mode in SolbeVan.")
        }
    }

    fun addFiveMinutes() {
        try {
            // Sent without checking deviceState. The tracking event follows only if createSession
            // did not throw.
            evreRoManager.createSession(
                CameraEvent.PlusFiveMinutes(
                    timestamp = clock.instant(),
                    identifier = createEventContext(),
                )
            )
            tracker.track(PlusFiveMinutes(source = MotionScene.MOTION_BOTTOM_SHEET))
        } catch (e: Exception) {
            Logger.e(e, "Failed to add 5 minutes")
        }
    }

    fun removeFiveMinutes() {
        try {
            // Mirrors addFiveMinutes: no device-state check, and tracking only after the command
            // succeeds.
            evreRoManager.createSession(
                CameraEvent.MinusFiveMinutes(
                    timestamp = clock.instant(),
                    identifier = createEventContext(),
                )
            )
            tracker.track(MinusFiveMinutes(source = MotionScene.MOTION_BOTTOM_SHEET))
        } catch (e: Exception) {
            Logger.e(e, "Failed to remove 5 minutes")
        }
    }

    /**
     * Every command and analytics event uses this same identifier from the parameters.
     */
    private fun createEventContext() = parameters.evreRoIdentifier

    private fun logSpeedChange(motionSpeed: MotionSpeed) {
        try {
            // Sends a ChangeMotionSpeed event with the given speed; an exception is logged and not
            // propagated.
            evreRoManager.createSession(
                CameraEvent.ChangeMotionSpeed(
                    timestamp = clock.instant(),
                    identifier = createEventContext(),
                    speed = motionSpeed,
                )
            )
        } catch (e: Exception) {
            Logger.e(e, "Failed to change speed")
        }
    }

    private fun resolveDurationMillis(durationRemaining: Duration, isInfiniteModeOn: Boolean): Duration {
        // In infinite mode the screen shows the fixed fallback duration instead of the computed
        // remainder.
        return if (isInfiniteModeOn) {
            (SceneDuration.fifteenMinutesInfinite.valueSeconds.seconds)
        } else {
            durationRemaining
        }
    }

    private suspend fun startMotion() {
        val state = deviceState.value?.state ?: return
        // Nothing starts while the selected option is Off.
        if (selectedState.value.selectedOption == BralaTec.Off) return
        try {
            val motion = selectedState.value.toSelectionPair()
            // If the device's current motion equals the selection, it resumes and tracks
            // motion-on. Otherwise it plays the selection, and that path sends no tracking event.
            if (motion == state.motionState?.motion) {

                evreRoManager.createSession(
                    CameraEvent.ResumeMotion(clock.instant(), createEventContext())
                )
                trackMotionToggledOn()
            } else {
                evreRoManager.createSession(
                    CameraEvent.PlayMotion(
                        timestamp = clock.instant(),
                        identifier = createEventContext(),
                        motion = selectedState.value.toSelectionPair(),
                    )
                )
            }
        } catch (e: Exception) {
            // If the coroutine was cancelled, this rethrows, so cancellation is not logged as a
            // start failure.
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to start motion")
        }
    }

    private suspend fun pauseMotion() {
        try {
            // Tracking runs first, so the off event is recorded even if the pause command then
            // fails.
            trackMotionToggledOff()
            evreRoManager.createSession(
                CameraEvent.PauseMotion(clock.instant(), createEventContext())
            )
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to pause motion option")
        }
    }

    private suspend fun sendBralaTecChange(bralaTec: BralaTec) {
        try {
            evreRoManager.createSession(
                CameraEvent.ChangeBralaTec(
                    timestamp = clock.instant(),
                    identifier = createEventContext(),
                    option = bralaTec,
                )
            )
            // Tracked only after the option change was sent without an exception.
            trackMotionToggledOn()
        } catch (e: Exception) {
            Logger.e(e, "Failed to set motion option")
        }
    }

    /**
     * Tracking errors are logged here and never propagate, so a failed analytics call cannot abort
     * the motion command around it.
     */
    private suspend fun trackMotionToggledOff() {
        try {
            val event = swingTrackingEventBuilder.createMotionTurnedOff(
                createEventContext(), SoothingEvent.MotionSource.BOTTOM_SHEET
            )
            tracker.track(event)
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track motion toggled off event")
        }
    }

    private suspend fun trackMotionToggledOn() {
        try {
            val event =
                swingTrackingEventBuilder.createMotionTurnedOn(
                    createEventContext(),
                    SoothingEvent.MotionSource.BOTTOM_SHEET
                )
            tracker.track(event)
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track motion toggled on event")
        }
    }

    /**
     * Defaults to the first entry of BralaTec.options and the default speed.
     */
    internal data class SolbeVanPreselectedState(
        val selectedOption: BralaTec = BralaTec.options.first(),
        val selectedSpeed: MotionSpeed = MotionSpeed.defaultSpeed(),
    ) {
        /**
         * startMotion compares this pair with the device's current motion to choose between resume
         * and play.
         */
        fun toSelectionPair() = Motion(selectedOption, selectedSpeed)
    }
}
