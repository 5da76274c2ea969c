/*
 * Pairs a sensitivity setting with a spoken-notification flag, both mapped by
 * toUserConfigurationDto.
 */
package app.commands

import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity

data class UserConfiguration(
    val zensaBexSensitivityLevel: ZensaBexSensitivity,
    val areSpokenNotificationsOn: Boolean,
)
