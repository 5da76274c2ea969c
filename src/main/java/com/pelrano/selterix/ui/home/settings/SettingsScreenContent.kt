/*
 * Builds the settings screen as one scrolling column inside a wave scaffold: the caller's device
 * list first, then the general rows, two optional rows, the notifications block and a
 * contact-support text. Apart from the scroll position, these composables keep no state. Every tap
 * or switch change becomes a SettingsAction sent to the single handler lambda, so the caller owns
 * every state change and must recompose with new flags for the screen to update. The private
 * NotificationSettings draws the notifications block from SettingsStateFlags and uses the same
 * handler.
 */
package com.pelrano.selterix.ui.home.settings

import actionbutton.HorizontalActionLayout
import actionbutton.TemperatureUnitSwitch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import app.defaults.ThemeColors
import ui.common.singletons.ScaffoldWithWave
import app.ui.support.renderContactSupportText

/**
 * All displayed values come in as parameters. The toggle rows build their action from these flags,
 * so the flags must match the current state; otherwise a row tap sends a stale value.
 */
@Composable
fun SettingsScreenContent(
    notificationsState: SettingsState.SettingsStateFlags,
    isCelsiusTemperatureUnitSelected: Boolean,
    showUserRequiredAdjustments: Boolean,
    showRegisterProduct: Boolean,
    handler: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
    devicesListContent: @Composable ColumnScope.(contentPadding: PaddingValues) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recompositions caused by new
    // flags.
    val scrollState = rememberScrollState()
    // The scaffold's content lambda gets padding both with and without the wave. The column
    // applies paddingWithoutWave and also consumes it as window insets, so nested content does not
    // inset by the same amount again.
    ScaffoldWithWave(
        modifier = modifier,
        content = { topTextPadding ->

            Column(
                modifier = Modifier
                    .padding(topTextPadding.paddingWithoutWave)
                    .consumeWindowInsets(topTextPadding.paddingWithoutWave)
                    .verticalScroll(scrollState)
            ) {
                // Only the device list gets wavePadding, so it alone is offset for the wave. The
                // rows below start directly after it.
                devicesListContent(
                    topTextPadding.wavePadding
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.settings_general),
                    style = ThemeColors.typography.bodyLarge,
                    color = ThemeColors.colors.onSurface
                )
                // The temperature row has two input paths with the same effect. A row tap sends
                // the negation of the current flag, and the switch sends its own new checked
                // value. For example, with Celsius selected (true), tapping the row sends
                // isCelsius = false, exactly as flipping the switch does.
                HorizontalActionLayout(
                    text = stringResource(R.string.settings_temperature_unit),
                    onClick = {
                        handler(SettingsAction.ToggleTemperatureUnits(isCelsius = !isCelsiusTemperatureUnitSelected))
                    },
                    content = {
                        TemperatureUnitSwitch(
                            celsiusLabel = stringResource(R.string.celsius_unit),
                            fahrenheitLabel = stringResource(R.string.fahrenheit_unit),
                            checked = isCelsiusTemperatureUnitSelected,
                            onCheckedChange = {
                                handler(SettingsAction.ToggleTemperatureUnits(isCelsius = it))
                            },
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
                HorizontalActionLayout(
                    text = stringResource(R.string.settings_permissions),
                    onClick = {
                        handler(SettingsAction.OpenPermissions)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // When the flag is false the row is left out of the layout entirely rather than
                // shown disabled.
                if (showUserRequiredAdjustments) {
                    HorizontalActionLayout(
                        text = stringResource(R.string.settings_user_required_adjustment_android),
                        onClick = {
                            handler(SettingsAction.OpenUserRequiredAdjustments)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                HorizontalActionLayout(
                    text = stringResource(R.string.troubleshooting),
                    onClick = {
                        handler(SettingsAction.OpenTroubleshooting)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                HorizontalActionLayout(
                    text = stringResource(R.string.settings_privacy_policy),
                    onClick = {
                        handler(SettingsAction.OpenPrivacyPolicy)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                HorizontalActionLayout(
                    text = stringResource(R.string.terms_and_conditions),
                    onClick = {
                        handler(SettingsAction.OpenTermsAndConditions)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                HorizontalActionLayout(
                    text = stringResource(R.string.tutorial_settings_title),
                    onClick = {
                        handler(SettingsAction.OpenTutorials)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // This row, like the adjustments row, exists only when its flag is true. It also
                // passes enabled = true explicitly.
                if (showRegisterProduct) {
                    HorizontalActionLayout(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            handler(SettingsAction.RegisterProduct)
                        },
                        text = stringResource(id = R.string.settings_register_product),
                        enabled = true,
                    )
                }
                // The notifications block receives the same handler, so its actions reach the
                // caller through the same path as the rows above.
                NotificationSettings(
                    modifier = Modifier.fillMaxWidth(),
                    state = notificationsState,
                    handler = handler
                )
                // The support text reports the tapped URL through its trailing lambda, and the
                // screen forwards it unchanged as OpenSupportLink. The 44dp vertical padding
                // separates it from the notification rows.
                renderContactSupportText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 44.dp),
                ) { url ->
                    handler(SettingsAction.OpenSupportLink(url))
                }
            }
        }
    )
}

/**
 * Draws a header, an optional sensitivity row, the spoken-notifications toggle and its description
 * text, all read from one SettingsStateFlags value.
 */
@Composable
private fun NotificationSettings(
    modifier: Modifier = Modifier,
    state: SettingsState.SettingsStateFlags,
    handler: (SettingsAction) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(R.string.settings_notifications),
            style = ThemeColors.typography.bodyLarge,
            color = ThemeColors.colors.onSurface
        )
        // The sensitivity row is only shown when the setting is available
        if (state.isNotificationSensitivityAvailable) {
            // The trailing label shows the current sensitivity, chosen from isMoreSensitive: true
            // shows the more-sensitive string, false the less-sensitive one.
            val sensitivityLabel = if (state.isMoreSensitive) {
                R.string.notifications_sensitivity_more_sensitive
            } else {
                R.string.notifications_sensitivity_less_sensitive
            }
            // Tapping sends ChangeNotificationSensitivity with no value, so the caller decides the
            // next setting, and the label changes only when new flags arrive. The label is sized
            // to IntrinsicSize.Min width and end-aligned, so it stays at the row's trailing edge.
            HorizontalActionLayout(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.notifications_sensitivity),
                onClick = {
                    handler(SettingsAction.ChangeNotificationSensitivity)
                },
                content = {
                    Text(
                        modifier = Modifier.width(IntrinsicSize.Min),
                        text = stringResource(sensitivityLabel),
                        style = ThemeColors.typography.bodyMedium,
                        color = ThemeColors.colors.onSurface,
                        textAlign = TextAlign.End
                    )
                }
            )
        }
        // Same pattern as the temperature row. A row tap sends the negation of
        // isSpokenNotificationsEnabled, and the Switch sends its new checked value, so enabled
        // (true) becomes a request for false either way.
        HorizontalActionLayout(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.spoken_notifications),
            onClick = {
                handler(SettingsAction.ToggleSpokenNotifications(!state.isSpokenNotificationsEnabled))
            },
            content = {
                Switch(
                    checked = state.isSpokenNotificationsEnabled,
                    onCheckedChange = {
                        handler(SettingsAction.ToggleSpokenNotifications(it))
                    }
                )
            }
        )
        // The description sits below the toggle as a separate Text rather than inside the row. It
        // is padded only at the start, matching the 16dp inset of the header.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            text = stringResource(R.string.spoken_notifications_description),
            style = ThemeColors.typography.bodyMedium,
            color = ThemeColors.colors.onSurface
        )
    }
}
