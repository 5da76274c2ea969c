/*
 * Lists the user inputs a settings screen can raise, as a sealed hierarchy so that an exhaustive
 * `when` can handle each one without an else branch.
 */
package com.pelrano.selterix.ui.home.settings

sealed interface SettingsAction {
    data object OpenPermissions : SettingsAction

    data object ChangeNotificationSensitivity : SettingsAction

    data object OpenTermsAndConditions : SettingsAction

    data object OpenPrivacyPolicy : SettingsAction

    data class OpenSupportLink(val url: String) : SettingsAction

    data object RegisterProduct : SettingsAction

    data object OpenTutorials : SettingsAction

    data object OpenUserRequiredAdjustments : SettingsAction

    data object OpenTroubleshooting : SettingsAction

    /**
     * Carries the chosen unit as a value rather than a bare flip request.
     */
    data class ToggleTemperatureUnits(val isCelsius: Boolean) : SettingsAction

    data class ToggleSpokenNotifications(val areSpokenNotificationsOn: Boolean) : SettingsAction
}
