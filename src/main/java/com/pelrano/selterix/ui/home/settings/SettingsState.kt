package com.pelrano.selterix.ui.home.settings

/**
 * What the settings screen shows; the defaults stand until every source has reported once.
 */
data class SettingsState(
    val countryCode: String? = null,
    val temperatureUnitIsCelsius: Boolean = true,
    val isAdjustmentGuideRequired: Boolean = false,
    val isPreferredRegion: Boolean = false,
    val flags: SettingsStateFlags = SettingsStateFlags(),
) {
    data class SettingsStateFlags(
        val isSpokenNotificationsEnabled: Boolean = false,
        val isNotificationSensitivityAvailable: Boolean = false,
        val isMoreSensitive: Boolean = false,
    )
}
