/*
 * Builds the settings screen state and turns user actions into navigation events and preference
 * writes. Account country code, settings flags, temperature unit and adjustment-guide availability
 * are combined into one StateFlow that the UI reads. Click handlers emit a SettingsDestination
 * through a shared navigation channel, some after an analytics event. Toggles write preferences in
 * viewModelScope and log failures instead of surfacing them.
 */
package com.pelrano.selterix.ui.home.settings

import account.dependant.AccountStreamHolder
import app.alarm.view.SS2DongleView
import tracking2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import config.SupportedRegions
import config.TemperatureUnit
import app.guide.CoroutineGuideFetcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.preferences.action.ZensaBexStateAction
import app.soothing.mode.ProductClass
import family.DorraRixId
import app.sensor.SetSpokenNotificationUseCase
import selterix.state.ObserveSettingsStateUseCase
import temperature.GetTemperatureUnitChoiceUseCase
import temperature.SetTemperatureUnitChoiceUseCase
import deeplink.ActionLink
import deeplink.RegisterProductLink
import logging.Logger

/**
 * Acts as both the state holder and the ActionSink, so collectors of actions receive every
 * destination passed to dispatch or sendAction.
 */
class SettingsViewModel(
    private val tracker: AnalyticsTracker,
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val getUserTemperatureUnitChoiceUseCase: GetTemperatureUnitChoiceUseCase,
    private val getAccountWithLocalUpdatesFlow: AccountStreamHolder,
    private val setUserTemperatureUnitChoiceUseCase: SetTemperatureUnitChoiceUseCase,
    private val selteRixSetSpokenNotificationUseCase: SetSpokenNotificationUseCase,
    private val userRequiredAdjustmentGuideUseCase: CoroutineGuideFetcher,
) : ViewModel(), ActionSink<SettingsDestination> {

    /**
     * Holds the single navigation channel that backs both actions and sendAction.
     */
    private val channel = NavigationActionChannel<SettingsDestination>()

    /**
     * combine emits only after every source has emitted once, so the state stays at
     * SettingsState() until the account, flags, unit and guide fetch have all produced a value.
     * Eagerly starts collection when the ViewModel is built. Any unit other than CELSIUS yields
     * temperatureUnitIsCelsius false.
     */
    val state: StateFlow<SettingsState> =
        combine(
            settingsFlagsFlow(),
            accountCountryCodeFlow(),
            getUserTemperatureUnitChoiceUseCase.get(),
            observeAdjustmentGuideFlow(),
        ) { flags, countryCode, temperatureUnit, isAdjustmentGuideRequired ->
            SettingsState(
                countryCode = countryCode,
                temperatureUnitIsCelsius = temperatureUnit == TemperatureUnit.CELSIUS,
                isAdjustmentGuideRequired = isAdjustmentGuideRequired,
                isPreferredRegion = SupportedRegions.INSTANCE.regions.contains(countryCode),
                flags = flags
            )
        }.catch {
            // After an error the combined flow completes, so the StateFlow keeps its last value
            // and gets no further updates.
            Logger.e(it, "Failed to observe settings state")
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState())

    /**
     * distinctUntilChanged stops account changes that leave the country code the same from
     * recomputing the state.
     */
    private fun accountCountryCodeFlow() = getAccountWithLocalUpdatesFlow.getAccountStream()
        .map { it.countryCode }
        .distinctUntilChanged()

    private fun settingsFlagsFlow() =
        observeStateViewUseCase().map { stateView ->
            SettingsState.SettingsStateFlags(
                isSpokenNotificationsEnabled = stateView.environment.spokenNotificationsEnabled,
                // The dongle pairing entry is shown once any registered device is a dongle
                isNotificationSensitivityAvailable = stateView.registeredDevices.any { it is SS2DongleView },
                isMoreSensitive = stateView.environment.zensaBexSensitivity == ZensaBexSensitivity.MORE_SENSITIVE,
            )
        }

    /**
     * Emits once: the state shows the guide only when fetchGuide returns a Web result. The fetch
     * runs once per collection, and with Eagerly that happens once.
     */
    private fun observeAdjustmentGuideFlow() = flow {
        emit(userRequiredAdjustmentGuideUseCase.fetchGuide())
    }.map {
        it is CoroutineGuideFetcher.GuideResult.Web
    }

    override val actions: Flow<SettingsDestination> get() = channel.actions

    /**
     * Delegates to the channel; dispatch is a public alias for this call.
     */
    override fun sendAction(action: SettingsDestination) = channel.sendAction(action)

    fun dispatch(action: SettingsDestination) {
        sendAction(action)
    }

    fun setSpokenNotificationEnabled(enabled: Boolean) {
        // Tracked before the write, so the event is recorded even if the write then fails.
        tracker.track(ZensaBexStateAction(enabled, "settings spoken notification changed"))
        viewModelScope.launch {
            // catch (Exception) would also catch CancellationException, so the check below lets
            // cancellation end the coroutine instead of being logged as a failure.
            try {
                selteRixSetSpokenNotificationUseCase.execute(enabled)
            } catch (ex: Exception) {
                // Rethrows if the scope has been cancelled
                ensureActive()
                Logger.e(ex, "Failed to set spoken notifications")
            }
        }
    }

    fun setTemperatureUnitCelsius(isCelsius: Boolean) {
        viewModelScope.launch {
            // false maps to FAHRENHEIT, so the toggle can only choose between these two units.
            val unit = if (isCelsius) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT
            try {
                setUserTemperatureUnitChoiceUseCase.set(unit)
            } catch (ex: Exception) {
                // Rethrows if the scope has been cancelled
                ensureActive()
                Logger.e(ex, "Failed to change preferred temperature unit")
            }
        }
    }

    fun onBackClicked() {
        dispatch(SettingsDestination.AddNewProduct)
    }

    fun onUrlClicked(url: String) {
        dispatch(SettingsDestination.ContactSupport(url))
    }

    fun onProductSelected(dorraRixId: DorraRixId, productGroupType: ProductClass) {
        dispatch(
            SettingsDestination.DorraRixDetail(
                dorraRixId,
                productGroupType
            )
        )
    }

    fun onSignOutClicked() {
        dispatch(SettingsDestination.NotificationSensitivity)
    }

    fun onDeleteAccountClicked() {
        dispatch(SettingsDestination.Permissions)
    }

    fun onPrivacyPolicyClicked() {
        tracker.track(ActionLink("link privacy policy"))
        dispatch(SettingsDestination.PrivacyPolicy)
    }

    fun onHelpClicked() {
        // Reads the current snapshot, not a fresh fetch. When it has no country code, nothing is
        // tracked or dispatched.
        val countryCode = state.value.countryCode ?: return
        // Tracked only after the country code check passes, so analytics counts only clicks that
        // navigate.
        tracker.track(RegisterProductLink(RegisterProductLink.RegisterProductTarget.SETTINGS))
        dispatch(SettingsDestination.RegisterProductCountry(countryCode))
    }

    /**
     * The identifier is passed through unchanged to the destination.
     */
    fun onDeviceClicked(identifier: String) {
        dispatch(SettingsDestination.SS2DongleDetail(identifier))
    }

    fun onTermsClicked() {
        tracker.track(ActionLink("link terms and conditions"))
        dispatch(SettingsDestination.TermsAndConditions)
    }

    fun onNotificationsClicked() {
        dispatch(SettingsDestination.Troubleshooting)
    }

    fun onLogoutClicked() {
        dispatch(SettingsDestination.Tutorials)
    }

    /**
     * Like the other plain handlers, it dispatches without an analytics event.
     */
    fun onAboutClicked() {
        dispatch(SettingsDestination.PhoneManufacturerSpecificInstructions)
    }
}
