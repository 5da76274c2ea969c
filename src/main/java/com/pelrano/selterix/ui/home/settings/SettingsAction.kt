package com.pelrano.selterix.ui.home.settings

/**
 * Sealed, so every exhaustive `when` over these actions must cover each case; adding an action is
 * a compile error until it is handled.
 */
sealed interface SettingsAction {
    data object OpenPermissions : SettingsAction

    data object OpenNotificationSensitivity : SettingsAction

    data object OpenTermsAndConditions : SettingsAction

    data object OpenPrivacyPolicy : SettingsAction

    data class OpenSupportLink(val url: String) : SettingsAction

    data object RegisterProduct : SettingsAction

    data object OpenTutorials : SettingsAction

    data object OpenUserRequiredAdjustments : SettingsAction

    data object OpenTroubleshooting : SettingsAction

    data class ToggleTemperatureUnits(val isCelsiusTemperatureUnitSelected: Boolean) : SettingsAction

    data class ToggleSpokenNotification(val areSpokenNotificationsOn: Boolean) : SettingsAction
}
