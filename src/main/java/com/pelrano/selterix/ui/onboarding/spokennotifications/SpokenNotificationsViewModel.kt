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
import app.onboarding.spokennotifications.SpokenNotificationsState
import app.sensor.SetSpokenNotificationUseCase
import settings.SetSpokenNotificationsSettingsShownUseCase
import soothing.CanCommunicateWithSoothingHandleUseCase
import soothing.WasSoothingHandleTutorialCompletedUseCase
import tracking2.AnalyticsTracker

class SpokenNotificationsViewModel(private val productSetupParameters: ProductSetupParameters,
                                   private val setSpokenNotificationsSettingsShownUseCase: SetSpokenNotificationsSettingsShownUseCase,
                                   private val getSelteRixDisclaimerStatusUseCase: GetSensorSafeDisclaimerStatusUseCase,
                                   private val selteRixSetSpokenNotificationUseCase: SetSpokenNotificationUseCase,
                                   private val evreRoCanCommunicateWithDeviceUseCase: CanCommunicateWithSoothingHandleUseCase,
                                   private val wasEvreRoTutorialCompletedUseCase: WasSoothingHandleTutorialCompletedUseCase,
                                   private val tracker: AnalyticsTracker) : ViewModel() {
    private val state = MutableStateFlow(SpokenNotificationsState())
    val uiState = state.asStateFlow()

    /**
     * With a rendezvous channel, send suspends until a collector takes the step, and receiveAsFlow
     * hands each step to one collector only.
     */
    private val eventChannel = Channel<SpokenNotificationsStep>(Channel.RENDEZVOUS)
    val events = eventChannel.receiveAsFlow()
    fun startSpokenNotificationSetup() {
        viewModelScope.launch {
            try {
                setSecondFlag(true)
                // The setting is saved before a step is chosen; if saving throws, no step is sent.
                saveSpokenNotificationSetting()
                setUpSpokenNotifications()
            } catch (e: Exception) {
                // ensureActive rethrows when the coroutine was cancelled, so a cancellation is not
                // logged as a setup error and the failure log only sees real errors.
                ensureActive()
                Timber.e(e, "Error during spoken notification setup")
            } finally {
                // Runs on success, failure and cancellation alike, so inProgress never stays true
                // after the launch ends.
                setSecondFlag(false)
            }
        }
    }

    fun openUri(uri: String) {
        viewModelScope.launch {
            try {
                eventChannel.send(SpokenNotificationsStep.OpenUri(Uri.parse(uri)))
            } catch (e: Exception) {
                ensureActive()
                Timber.e(e, "Error opening URI")
            }
        }
    }

    fun setFirstFlag(flag: Boolean) {
        state.update {
            it.copy(spokenNotificationsChecked = flag)
        }
    }

    private fun setSecondFlag(flag: Boolean) {
        state.update {
            it.copy(inProgress = flag)
        }
    }

    private suspend fun setUpSpokenNotifications() {

        // All three checks always run, even when the first result alone decides the step.
        val selteRixDisclaimerShown = getSelteRixDisclaimerStatusUseCase.execute()
        val wasEvreRoTutorialCompleted = wasEvreRoTutorialCompletedUseCase.execute()
        val canCommunicateWithEvreRo = evreRoCanCommunicateWithDeviceUseCase.execute()

        // Order matters: a missing disclaimer wins over the soothing-handle checks, and NoSetup is
        // sent only when no soothing handle is being added.
        val step = when {
            !selteRixDisclaimerShown -> {
                SpokenNotificationsStep.StringHolder(productSetupParameters)
            }
            productSetupParameters.addEvreRo -> {
                when {
                    !wasEvreRoTutorialCompleted -> {
                        SpokenNotificationsStep.EvreRoMissing(productSetupParameters)
                    }
                    canCommunicateWithEvreRo -> {
                        SpokenNotificationsStep.SceneState(productSetupParameters)
                    }
                    else -> {
                        SpokenNotificationsStep.EvreRoNotConnected(productSetupParameters)
                    }
                }
            }
            else -> {
                SpokenNotificationsStep.NoSetup
            }
        }
        eventChannel.send(step)
    }

    private suspend fun saveSpokenNotificationSetting() {
        // Saves the checkbox value as it stands when setup starts, not when the screen opened.
        val spokenNotificationChecked = uiState.value.spokenNotificationsChecked
        tracker.track(
            ZensaBexStateAction(
                spokenNotificationChecked,
                contextDescription = if (productSetupParameters.isInitialOnboarding) {
                    "onboarding spoken notification set"
                } else {
                    "settings spoken notification changed"
                }
            )
        )
        selteRixSetSpokenNotificationUseCase.execute(spokenNotificationChecked)
        // Marked as shown only after the spoken-notification setting was stored without throwing.
        setSpokenNotificationsSettingsShownUseCase.execute()
    }
}
