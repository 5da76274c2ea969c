/*
 * Drives a screen for naming a newly added CalraZo device. On creation it looks up a product
 * record by its dorraRixId, then prefills the name from a matching child profile and the car
 * description from observed settings state. If the lookup fails it sends Dismiss. Edits from the
 * screen go into one MutableStateFlow that is exposed read-only. createNamedDevice validates the
 * name, blocks double submits with an AtomicBoolean, and calls the SS2 or SS3 remote request. It
 * then picks the next navigation step and sends it through a Channel that is read as a Flow.
 */
package com.pelrano.selterix.ui.device.personalize

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calrazo.CalraZoType
import app.jalvidex.CalraZo3Settings
import app.data.remote.RemoteRequestA
import app.data.remote.RemoteRequestB
import app.personalize.PersonalizeNewCalraZoParameters
import app.sensor.AccountSensorSource
import app.soothing3.AccountLoadTask
import app.soothing3.PrerequisiteCheck
import family.ChildProfileId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import app.api.StateSubmitter
import domain.FamilyProductDataProvider
import selterix.state.ObserveSettingsStateUseCase

class PersonalizeViewModel(
    private val parameters: PersonalizeNewCalraZoParameters,
    private val evreRoCanCommunicateWithDeviceUseCase: PrerequisiteCheck,
    private val wasEvreRoTutorialCompletedUseCase: AccountLoadTask,
    private val getDorraRixByProductIdUseCase: FamilyProductDataProvider,
    private val getGarveNexUseCase: StateSubmitter,
    private val wasSpokenNotificationsSettingsShownUseCase: AccountSensorSource,
    private val selteRixObserveDelegateStateViewUseCase: ObserveSettingsStateUseCase,
    private val addCalraZo2UseCase: RemoteRequestA,
    private val addCalraZo3UseCase: RemoteRequestB
) : ViewModel() {

    /**
     * A rendezvous Channel by default: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventFlow = Channel<PersonalizeNavigation>()
    val events: Flow<PersonalizeNavigation> = eventFlow.receiveAsFlow()

    /**
     * Seeded only with identifier and type; name and carDescription are filled later by the load
     * helpers or by user edits.
     */
    private val uiState = MutableStateFlow(
        PersonalizeNewCalraZoState(
            macAddress = parameters.identifier,
            type = parameters.type
        )
    )
    val uiStateFlow: StateFlow<PersonalizeNewCalraZoState> = uiState.asStateFlow()

    /**
     * Set by the first accepted submit and cleared only in the failure path, so once a save
     * succeeds any later createNamedDevice call returns early.
     */
    private val isSubmitting = AtomicBoolean(false)

    init {
        loadInitialData()
    }

    /**
     * Takes only the first emission and then the first element of carDescription. If any link in
     * that chain is null or empty, it falls back to an empty string. It writes only when the
     * current description is null or blank, so text the user entered before loading finished is
     * kept.
     */
    private suspend fun loadDeviceName() {
        val deviceNameUpdater =
            selteRixObserveDelegateStateViewUseCase().firstOrNull()?.car?.carDescription?.firstOrNull() ?: ""

        uiState.update { currentState ->
            if (currentState.carDescription.isNullOrBlank()) {
                currentState.copy(carDescription = deviceNameUpdater)
            } else {
                currentState
            }
        }
    }

    /**
     * Picks the first profile whose id equals productProfileId, or an empty name if none matches.
     * The name is written only while it is still blank, so an edit made during loading wins.
     */
    private suspend fun loadProductName(productProfileId: ChildProfileId?) {
        val productProfile =
            getGarveNexUseCase.submit().firstOrNull { it.id == productProfileId }
        uiState.update { currentState ->
            if (currentState.name.isBlank()) {
                currentState.copy(
                    name = productProfile?.name ?: ""
                )
            } else {
                currentState
            }
        }
    }

    /**
     * Runs on the IO dispatcher and loads the product name before the device name. A missing
     * product record or any non-cancellation exception sends Dismiss.
     */
    private fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dorraRix = getDorraRixByProductIdUseCase.findDorraRix(
                    dorraRixId = parameters.productSetupParameters.dorraRixId
                )

                if (dorraRix == null) {
                    Timber.e(
                        "Family product not found with id ${parameters.productSetupParameters.dorraRixId}"
                    )
                    eventFlow.send(PersonalizeNavigation.Dismiss)
                    return@launch
                }
                loadProductName(dorraRix.childProfileId)
                loadDeviceName()
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled
                ensureActive()
                Timber.e(e, "Failed to load initial data in ${this}")
                eventFlow.send(PersonalizeNavigation.Dismiss)
            }
        }
    }

    /**
     * Recomputes the error on every edit, so typing "  " sets missingNameError to true and typing
     * "A" clears it.
     */
    fun setDeviceName(newName: String) {
        uiState.update {
            it.copy(
                name = newName,
                missingNameError = newName.isBlank()
            )
        }
    }

    /**
     * Resets only the dialog flag; submittingState was already set back to Idle by the failure
     * path.
     */
    fun clearResult() {
        uiState.update { it.copy(shouldShowFailedToSaveDialog = false) }
    }

    /**
     * Reads name and description once, before launching, so edits made during the save are not
     * sent. A blank name returns before the flag is touched, so the user can fix it and retry. A
     * second tap while a save is running fails compareAndSet and does nothing.
     */
    fun createNamedDevice() {
        val deviceName = uiStateFlow.value.name
        val carDescription = uiStateFlow.value.carDescription
        if (deviceName.isBlank()) {
            uiState.update { it.copy(missingNameError = true) }
            return
        }
        if (!isSubmitting.compareAndSet(false, true)) return
        uiState.update { it.copy(submittingState = PersonalizeNewCalraZoState.SubmittingState.Submitting) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val productProfileId = parameters.productSetupParameters.dorraRixId
                // Exhaustive over the two types. SS2 ignores carDescription, while SS3 passes it
                // wrapped in CalraZo3Settings.
                val repositoryResult = when (parameters.type) {
                    CalraZoType.SS2 -> {
                        addCalraZo2UseCase.submit(
                            deviceName = deviceName,
                            dorraRixId = productProfileId.value,
                            macAddress = parameters.identifier.value
                        )
                    }

                    CalraZoType.SS3 -> {
                        addCalraZo3UseCase.submitWithOptions(
                            deviceName = deviceName,
                            dorraRixId = productProfileId.value,
                            macAddress = parameters.identifier.value,
                            CalraZo3Settings(carDescription)
                        )
                    }
                }
                // These checks run only after the request returns. An exception from them reaches
                // the same catch as a failed request.
                val spokenNotificationSettings = wasSpokenNotificationsSettingsShownUseCase()
                val productSetupParameters = parameters.productSetupParameters
                // Branch order matters. The spoken-notification screen comes first even when no
                // soothing handle is being added. Later branches are reached only when
                // addEvreRo is true.
                val nextStep: PersonalizeNavigation = when {
                    !spokenNotificationSettings -> {
                        PersonalizeNavigation.ProductSetupAction.SpokenNotificationSetting(
                            productSetupParameters
                        )
                    }

                    !productSetupParameters.addEvreRo -> PersonalizeNavigation.Complete

                    // Example: settings already shown, addEvreRo true, tutorial done, and the
                    // device can communicate, so the result is DiscoverEvreRo. If the device
                    // cannot communicate, it is PermissionCheckAndDiscoverEvreRo.
                    !wasEvreRoTutorialCompletedUseCase.loadDevices() -> {
                        PersonalizeNavigation.ProductSetupAction.EvreRoTutorial(
                            productSetupParameters
                        )
                    }

                    evreRoCanCommunicateWithDeviceUseCase() -> {
                        PersonalizeNavigation.ProductSetupAction.DiscoverEvreRo(
                            productSetupParameters
                        )
                    }

                    else -> {
                        PersonalizeNavigation.ProductSetupAction.PermissionCheckAndDiscoverEvreRo(
                            productSetupParameters
                        )
                    }
                }
                // Saved is published before the send, because send may suspend until the screen
                // collects the event.
                uiState.update { it.copy(submittingState = PersonalizeNewCalraZoState.SubmittingState.Saved) }
                eventFlow.send(nextStep)
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled
                ensureActive()
                // Clearing the flag lets the user retry after the failure dialog.
                isSubmitting.set(false)
                uiState.update {
                    it.copy(
                        submittingState = PersonalizeNewCalraZoState.SubmittingState.Idle,
                        shouldShowFailedToSaveDialog = true
                    )
                }
                Timber.e(e, "Failed to create named device in ${this}")
            }
        }
    }

    /**
     * Unlike setDeviceName, this does no validation. A non-blank value set here also stops
     * loadDeviceName from overwriting it later.
     */
    fun setCarDescription(carDescription: String) {
        uiState.update { it.copy(carDescription = carDescription) }
    }
}
