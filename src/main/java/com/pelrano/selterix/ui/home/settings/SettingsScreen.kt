/*
 * Binds the settings screen to SettingsViewModel. State is collected into the content's
 * parameters, and each SettingsAction from the content is dispatched to a view-model call. The
 * device list in the content slot calls the view model directly. Destinations come back separately
 * through NavigationEffect.
 */
package com.pelrano.selterix.ui.home.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.SettingsDevicesListLayout
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel

/**
 * The settings list bound to [SettingsViewModel]: the screen's actions go to the view model, and
 * the destinations it sends reach [onAction].
 */
@Composable
fun SettingsScreen(
    onAction: (SettingsDestination) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    // Collected only while the lifecycle is at least STARTED, so updates pause while the screen is
    // in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Navigation arrives as one-off destinations, apart from the state above, and each is passed
    // straight to onAction.
    NavigationEffect(viewModel) { onAction(it) }

    // The register-product entry follows isPreferredRegion and the adjustments entry follows
    // isAdjustmentGuideRequired; the notification flags are passed on as one object.
    SettingsScreenContent(
        notificationsState = state.flags,
        isCelsiusTemperatureUnitSelected = state.temperatureUnitIsCelsius,
        showUserRequiredAdjustments = state.isAdjustmentGuideRequired,
        showRegisterProduct = state.isPreferredRegion,
        handler = { action ->
            when (action) {
                SettingsAction.OpenPermissions -> viewModel.onDeleteAccountClicked()
                SettingsAction.ChangeNotificationSensitivity -> viewModel.onSignOutClicked()
                SettingsAction.OpenTermsAndConditions -> viewModel.onTermsClicked()
                SettingsAction.OpenPrivacyPolicy -> viewModel.onPrivacyPolicyClicked()
                is SettingsAction.OpenSupportLink -> viewModel.onUrlClicked(action.url)
                SettingsAction.RegisterProduct -> viewModel.onHelpClicked()
                SettingsAction.OpenTutorials -> viewModel.onLogoutClicked()
                SettingsAction.OpenUserRequiredAdjustments -> viewModel.onAboutClicked()
                SettingsAction.OpenTroubleshooting -> viewModel.onNotificationsClicked()
                is SettingsAction.ToggleTemperatureUnits -> viewModel.setTemperatureUnitCelsius(action.isCelsius)
                is SettingsAction.ToggleSpokenNotifications ->
                    viewModel.setSpokenNotificationEnabled(action.areSpokenNotificationsOn)
            }
        },
        modifier = modifier,
    ) { contentPadding ->
        SettingsDevicesListLayout(
            modifier = Modifier.padding(contentPadding),
            addNewProduct = viewModel::onBackClicked,
            onDorraRixClick = viewModel::onProductSelected,
            onSS2DongleClick = viewModel::onDeviceClicked,
        )
    }
}
