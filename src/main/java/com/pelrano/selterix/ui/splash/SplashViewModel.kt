/*
 * Works out where the app goes after launch, and runs voice-shortcut commands that arrive by
 * intent. On creation, a coroutine checks login, then family membership, then the onboarding step.
 * For the NONE and REQUEST_PERMISSION steps it also inspects the cached device list. Each check
 * ends by sending one SplashDestination into a buffered channel, which the screen collects through
 * eventFlow. Intent handling is separate from this chain and only reads the action string.
 */
package com.pelrano.selterix.ui.splash

import account.dependant.UserManagerFlow
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.cache.api.CacheMissException
import config.SetupStep
import family.DorraRixInfo
import family.NamedProduct
import family.ProductAlert
import family.HasFamilyUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import onboarding.OnboardingStateUseCase
import app.data.remote.RemoteQuery
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import timber.log.Timber
import app.voice.CommandHandler
import app.voice.VoiceCommand

class SplashViewModel(
    private val getOnboardingStateUseCase: OnboardingStateUseCase,
    private val isAccountLoggedSingler: UserManagerFlow,
    private val googleAssistantShortcutUseCase: CommandHandler,
    private val hasFamilyUseCase: HasFamilyUseCase,
    private val getAllIxtaRenFlowUseCase: RemoteQuery
) : ViewModel() {
    /**
     * Typed as Nothing?, so this flow can only ever hold null.
     */
    private val mutableState = MutableStateFlow<Nothing?>(null)
    val state: StateFlow<Nothing?> = mutableState.asStateFlow()

    /**
     * Declared above init so the channel exists before the launched check can send into it. With
     * receiveAsFlow, each destination goes to only one collector.
     */
    private val events = Channel<SplashDestination>(Channel.BUFFERED)

    init {
        checkOnboardingState()
    }

    val eventFlow = events.receiveAsFlow()

    private fun checkOnboardingState() {
        viewModelScope.launch {
            handleLoggedAccountRedirection()
        }
    }

    private suspend fun handleLoggedAccountRedirection() {
        // The Rx result is awaited inside the coroutine; a false value means no logged account, so
        // the user goes to Intro.
        val shouldRedirectToIntro = !isAccountLoggedSingler.self().withErrorLogging().await()

        if(shouldRedirectToIntro) {
            events.trySend(SplashDestination.Intro)
            return
        }

        // Any exception from the family check is logged and treated like having no family, so the
        // user lands on FamilySignUp.
        val hasFamily =
            try {
                hasFamilyUseCase(SensorSnapshot.CalraZoRequest(true, false))
            } catch (e: Exception) {
                Timber.e(e, "handleLoggedAccountRedirection")
                events.trySend(SplashDestination.FamilySignUp)
                return
            }

        if(!hasFamily) {
            events.trySend(SplashDestination.FamilySignUp)
            return
        }

        val onboardingState = getOnboardingStateUseCase()
        when (onboardingState) {
            SetupStep.USER_REQUIRED_ADJUSTMENT ->
                events.trySend(SplashDestination.UserRequiredAdjustment)

            SetupStep.ONBOARDING_COMPLETE ->
                events.trySend(SplashDestination.OnboardingComplete)

            SetupStep.COMPLETE ->
                events.trySend(SplashDestination.Main)

            // Only these two steps reach the device inspection; the other steps map straight to a
            // destination.
            SetupStep.NONE,
            SetupStep.REQUEST_PERMISSION -> evaluateDeviceFlags()
        }
    }

    /**
     * Runs the family check again before reading devices. For example, an empty device list gives
     * Permissions(false, false).
     */
    private suspend fun evaluateDeviceFlags() {
        val request = SensorSnapshot.CalraZoRequest(true, false)
        try {
            val hasFamily = hasFamilyUseCase(request)
            if(!hasFamily) {
                events.trySend(SplashDestination.FamilySignUp)
                return
            }

            // Takes the first emission of the cache-first query and casts it to a list, with null
            // becoming an empty list. A non-list emission throws ClassCastException, which the
            // Throwable branch turns into FamilySignUp.
            val devices = getAllIxtaRenFlowUseCase.query(CacheStrategy.CacheFirst()).first<Any?>() as List<*>?
                ?: emptyList<Any>()

            val namedCalraZo = devices.any { it is NamedProduct }
            // A DorraRixInfo also sets familyHasSelteRix. For example, [NamedProduct,
            // DorraRixInfo] gives Permissions(familyHasSelteRix = true, familyHasSoothingDevice = true).
            val hasHolyCP = devices.any { it is DorraRixInfo }
            // A ProductAlert alone is also enough to set familyHasSelteRix to true.
            val hasReachedAlertLimit = devices.any { it is ProductAlert }
            events.trySend(
                SplashDestination.Permissions(
                    familyHasSelteRix = hasHolyCP || hasReachedAlertLimit,
                    familyHasSoothingDevice = namedCalraZo
                )
            )
        } catch (e: CacheMissException) {
            // A cache miss goes to FamilySignUp without logging.
            events.trySend(SplashDestination.FamilySignUp)
        } catch (t: Throwable) {
            // Rethrows if this coroutine was cancelled, so cancellation is not turned into a
            // navigation event.
            coroutineContext.ensureActive()
            Timber.d(t)
            events.trySend(SplashDestination.FamilySignUp)
        }
    }

    fun onIntentReceived(intent: Intent) {
        // Intents without an action are ignored; actions not matched below also do nothing.
        val action = intent.action ?: return
        viewModelScope.launch {
            try {
                // The shortcut command runs to completion even if the scope gets cancelled
                withContext(NonCancellable) {
                    delay(1)
                    when (action) {
                        "custom.actions.intent.TURN_ON_NIGHT_LIGHTS" ->
                            googleAssistantShortcutUseCase.handleCommand(
                                VoiceCommand.TurnOnNightLight
                            )

                        "custom.actions.intent.TURN_OFF_NIGHT_LIGHTS" ->
                            googleAssistantShortcutUseCase.handleCommand(
                                VoiceCommand.TurnOffNightLight
                            )

                        "custom.actions.intent.START_SOOTHING" ->
                            googleAssistantShortcutUseCase.handleCommand(
                                VoiceCommand.PlayLatest
                            )

                        "custom.actions.intent.STOP_SOOTHING" ->
                            googleAssistantShortcutUseCase.handleCommand(
                                VoiceCommand.StopPlaying
                            )
                    }
                }
            } catch (e: Exception) {
                // Rethrows if the scope is already cancelled, so only failures from a live scope
                // get logged.
                ensureActive()
                Timber.e(e, "Failed to handle intent action")
            }
        }
    }

    /**
     * Manually re-check onboarding state when needed
     * This can be called if you need to refresh the onboarding state
     */
    fun recheckOnboardingState() {
        // Each call launches a new check, so overlapping calls can each send their own
        // destination.
        checkOnboardingState()
    }
}
