/*
 * Backs a screen that sets up spoken notifications. It keeps a checkbox value and a busy flag in a
 * state flow, and sends one-off navigation events through a channel exposed as `events`. When
 * setup starts, it tracks and saves the checkbox choice, marks the settings screen as shown, and
 * then sends exactly one next destination. The busy flag is raised before these steps and cleared
 * in `finally`, so it resets even when a step throws.
 */
package com.pelrano.selterix.ui.onboarding.spokennotifications

import timber.log.Timber
import app.preferences.action.ZensaBexStateAction
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import disclaimer.GetSensorSafeDisclaimerStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboarding.spokennotifications.SetupSpokenNotificationsState
import app.sensor.SetSpokenNotificationUseCase
import settings.SetSpokenNotificationsSettingsShownUseCase
import app.soothing3.AccountLoadTask
import app.soothing3.PrerequisiteCheck
import tracking2.AnalyticsTracker

class SpokenNotificationsViewModel(private val productSetupParameters: ProductSetupParameters,
                                   private val setSpokenNotificationsSettingsShownUseCase: SetSpokenNotificationsSettingsShownUseCase,
                                   private val getSelteRixDisclaimerStatusUseCase: GetSensorSafeDisclaimerStatusUseCase,
                                   private val selteRixSetSpokenNotificationUseCase: SetSpokenNotificationUseCase,
                                   private val evreRoCanCommunicateWithDeviceUseCase: PrerequisiteCheck,
                                   private val wasEvreRoTutorialCompletedUseCase: AccountLoadTask,
                                   private val tracker: AnalyticsTracker) : ViewModel() {
    private val state = MutableStateFlow(SetupSpokenNotificationsState())
    val uiState = state.asStateFlow()

    /**
     * With RENDEZVOUS capacity, `send` suspends until a collector of `events` takes the value.
     * `receiveAsFlow` hands each event to only one collector.
     */
    private val eventChannel = Channel<SetupSpokenNotificationsNavDestinations>(Channel.RENDEZVOUS)
    val events = eventChannel.receiveAsFlow()
    fun startSpokenNotificationSetup() {
        viewModelScope.launch {
            try {
                setSecondFlag(true)
                saveSpokenNotificationSetting()
                setUpSpokenNotifications()
            } catch (e: Exception) {
                // If the coroutine was cancelled, this rethrows, so cancellation is not logged as
                // an error.
                ensureActive()
                Timber.e(e, "Error during spoken notification setup")
            } finally {
                // This runs after navigation has been sent or has failed. Because `send` waits for
                // a collector, `isInProgress` stays true until the event is received.
                setSecondFlag(false)
            }
        }
    }

    fun openUri(uri: String) {
        viewModelScope.launch {
            try {
                // URL opening shares the navigation channel, so it waits for a collector in the
                // same way.
                eventChannel.send(SetupSpokenNotificationsNavDestinations.OpenUrl(Uri.parse(uri)))
            } catch (e: Exception) {
                ensureActive()
                Timber.e(e, "Error opening URI")
            }
        }
    }

    /**
     * This is the value that `saveSpokenNotificationSetting` later reads, tracks and persists.
     */
    fun setFirstFlag(flag: Boolean) {
        state.update {
            it.copy(isSpokenNotificationsChecked = flag)
        }
    }

    private fun setSecondFlag(flag: Boolean) {
        state.update {
            it.copy(isInProgress = flag)
        }
    }

    private suspend fun setUpSpokenNotifications() {

        // All three checks run before the decision, even when the disclaimer alone decides the
        // result.
        val selteRixDisclaimerShown = getSelteRixDisclaimerStatusUseCase.execute()
        val wasEvreRoTutorialCompleted = wasEvreRoTutorialCompletedUseCase.loadDevices()
        val canCommunicateWithEvreRo = evreRoCanCommunicateWithDeviceUseCase()

        // Branch order sets precedence. An unshown disclaimer wins over everything else. For
        // example, with the disclaimer shown, `addEvreRo` true, the tutorial completed and no
        // device communication, the result is Permissions. Without `addEvreRo`, the result is
        // Main.
        val step = when {
            !selteRixDisclaimerShown -> {
                SetupSpokenNotificationsNavDestinations.Disclaimer(productSetupParameters)
            }
            productSetupParameters.addEvreRo -> {
                when {
                    !wasEvreRoTutorialCompleted -> {
                        SetupSpokenNotificationsNavDestinations.Tutorial(productSetupParameters)
                    }
                    canCommunicateWithEvreRo -> {
                        SetupSpokenNotificationsNavDestinations.Discover(productSetupParameters)
                    }
                    else -> {
                        SetupSpokenNotificationsNavDestinations.Permissions(productSetupParameters)
                    }
                }
            }
            else -> {
                SetupSpokenNotificationsNavDestinations.Main
            }
        }
        eventChannel.send(step)
    }

    private suspend fun saveSpokenNotificationSetting() {
        // This reads the checkbox value held in state at the moment saving begins.
        val spokenNotificationChecked = uiState.value.isSpokenNotificationsChecked
        tracker.track(
            ZensaBexStateAction(
                spokenNotificationChecked,
                action = if (productSetupParameters.isInitialOnboarding) {
                    "onboarding spoken notification set"
                } else {
                    "settings spoken notification changed"
                }
            )
        )
        // Tracking happens first, so if `track` throws, nothing is saved, nothing is marked shown,
        // and no destination is sent.
        selteRixSetSpokenNotificationUseCase.execute(spokenNotificationChecked)
        setSpokenNotificationsSettingsShownUseCase.execute()
    }
}
