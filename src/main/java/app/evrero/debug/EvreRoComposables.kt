/*
 * Provides reusable Compose content for a saved-devices list. A header, a loading spinner and an
 * empty-list message are typed as lazy list item content. Reconnect and temporary-disconnect text
 * labels are typed as row content. All of them take colours and text styles from ThemeColors. A
 * private sample renders the list screen content with three fixed entries for one device.
 */
package app.evrero.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import identifiers.MacAddress
import kotlinx.collections.immutable.persistentListOf
import evrero.ConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoReadings
import evrero.EvreRoSettings
import evrero.EvreRoStatusData
import app.defaults.ThemeColors
import java.time.Clock
import kotlin.time.Duration.Companion.minutes

/**
 * Each member is a val holding a lambda, so every use reads the same instance. The receiver type
 * decides where it can be called: LazyItemScope ones inside a lazy list's item block, RowScope
 * ones inside row content such as a Button's content slot.
 */
object EvreRoComposables {
    /**
     * Centred with the header style so it reads as a section title above the device items.
     */
    val SavedDevicesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Saved Devices",
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.headerStyle,
        )
    }

    /**
     * No progress value is passed, so the spinner runs in its indeterminate form, tinted with the
     * theme accent.
     */
    val LoadingIndicator: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(color = ThemeColors.colors.accent)
    }

    val NoDevicesMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No devices found",
            color = ThemeColors.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.bodyStyle,
        )
    }

    /**
     * Text only, in the primary colour; click handling belongs to whichever row or button hosts
     * this label.
     */
    val ReconnectLabel: @Composable RowScope.() -> Unit = {
        Text("Reconnect", color = ThemeColors.colors.primary, textAlign = TextAlign.Center)
    }

    val TemporarilyDisconnectLabel: @Composable RowScope.() -> Unit = {
        Text("TemporarilyDisconnect", color = ThemeColors.colors.primary, textAlign = TextAlign.Center)
    }

    // Sample content: the same device shown in its default, connected and temporarily disconnected states
    private val ScreenPreview: @Composable () -> Unit = {
        val identifier = EvreRoIdentifier(MacAddress("cf:64:7f:5e:98:a9"))
        SoothingHandlesListScreenContent(
            state = SoothingHandlesListState(
                SoothingHandlesListState.Devices.Loaded(
                    persistentListOf(
                        identifier to EvreRoStatusData.Empty,
                        identifier to EvreRoStatusData.Empty.copy(
                            connectionState = ConnectionState.Connected(
                                null,
                                EvreRoDeviceState.create(),
                                null,
                                null,
                                EvreRoReadings(0u, 20.0, 20, 20, 20, 20, 20),
                                EvreRoSettings.Default,
                            ),
                        ),
                        identifier to EvreRoStatusData.Empty.copy(
                            connectionState = ConnectionState.TemporarilyDisconnected(
                                Clock.systemDefaultZone().instant(),
                                3.minutes,
                            ),
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
