/*
 * Draws a debug list of saved handle devices, each showing its connection status, its details when
 * ready, and actions to connect, disconnect or remove it. The screen passes the list state, a
 * battery map and one event handler down to the rows. The rows keep no state of their own: every
 * user action becomes an EvreRoEvent sent through that handler. Battery values live in a separate
 * map keyed by identifier, so a device can appear in the list with no battery reading.
 */
package app.evrero.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.extensions.plus
import app.evrero.debug.SoothingHandlesListState.SavedDevicesState
import app.toolbar.NavigationBackButtonIcon
import evrero.ConnectionState
import evrero.LightMode
import evrero.RgbColor
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import ui.common.singletons.ScaffoldWithBrandedToolbar
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun SoothingHandlesListScreenContent(
    state: SoothingHandlesListState,
    modifier: Modifier = Modifier,
    handler: (EvreRoEvent) -> Unit
) {
    // The scaffold's inner padding is passed to the list as contentPadding, so the list itself
    // fills the whole screen.
    ScaffoldWithBrandedToolbar(
        title = "Soothing handle list",
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon {
                // Back navigation goes through the same handler as the device actions, so the
                // caller decides what it does.
                handler(EvreRoEvent.NavigateBack)
            }
        },
    ) { paddingValue ->
        SavedDevices(
            state = state.savedDevices,
            contentPadding = paddingValue.combinedPadding(),
            batteryPercentages = state.batteryPercentages,
            modifier = Modifier.fillMaxSize(),
            handler = handler,
        )
    }
}

@Composable
fun SavedDevices(
    state: SavedDevicesState,
    contentPadding: PaddingValues,
    batteryPercentages: ImmutableMap<EvreRoIdentifier, Int?>,
    modifier: Modifier = Modifier,
    handler: (EvreRoEvent) -> Unit,
) {
    // The plus extension adds 16dp top and bottom on top of the scaffold padding, and rows are
    // spaced 16dp apart.
    LazyColumn(
        contentPadding = contentPadding + PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // This header is added in every state, so the list is never empty, even while loading.
        item { Text("Saved devices") }

        when (state) {
            // While loading, only a placeholder appears and the battery map is not read.
            SavedDevicesState.Loading -> item { Text("Loading...") }

            is SavedDevicesState.Loaded -> {
                if (state.soothingHandles.isEmpty()) {
                    item { Text("No saved devices") }
                } else {
                    // Each element is destructured into identifier and state. A map lookup for an
                    // identifier with no entry gives null, which the row shows the same way as a
                    // stored null.
                    items(state.soothingHandles) { (identifier, deviceState) ->
                        DataRow(
                            identifier = identifier,
                            deviceState = deviceState,
                            batteryPercentage = batteryPercentages[identifier],
                            handler = handler,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DataRow(
    identifier: EvreRoIdentifier,
    deviceState: EvreRoDeviceState,
    batteryPercentage: Int?,
    handler: (EvreRoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is clickable and sends Remove for this device. The buttons inside it handle
    // their own clicks.
    ElevatedCard(
        onClick = { emitRemoveEvent(handler, identifier) },
        modifier = modifier.padding(1.dp)
    ) {
        DefaultDataRow(
            identifier = identifier,
            deviceState = deviceState
        )

        // Preset, timer and battery details appear only while the connection is Ready. Every other
        // state shows just the header row and any controls.
        if (deviceState.connectionState is ConnectionState.Ready) {
            DetailedDataRow(
                deviceState = deviceState,
                batteryPercentage = batteryPercentage
            )
        }

        ConnectivityControls(identifier, deviceState, handler)
    }
}

@Composable
private fun ConnectivityControls(
    identifier: EvreRoIdentifier,
    deviceState: EvreRoDeviceState,
    handler: (EvreRoEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // This when covers all four connection states. A new ConnectionState kind needs a branch
        // here and in DefaultDataRow's label mapping, or the code will not compile.
        when (deviceState.connectionState) {
            is ConnectionState.TemporarilyDisconnected -> {
                Button(
                    onClick = { emitConnectionEvent(handler, identifier) },
                    colors = ButtonDefaults.buttonColors().copy(containerColor = ThemeColors.current.success)
                ) {
                    Text("Reconnect")
                }
            }

            is ConnectionState.Ready -> {
                Button(
                    onClick = { emitDisconnectEvent(handler, identifier) },
                    colors = ButtonDefaults.buttonColors().copy(containerColor = ThemeColors.current.error)
                ) {
                    Text("Temporarily disconnect")
                }
            }

            // No action is offered while connecting or fully disconnected, but the full-width Box
            // is still added to the card.
            ConnectionState.Connecting,
            ConnectionState.Disconnected -> Unit
        }
    }
}

/**
 * These three helpers each wrap one event constructor around the identifier and call the handler
 * once.
 */
private fun emitDisconnectEvent(
    handler: (EvreRoEvent) -> Unit,
    identifier: EvreRoIdentifier
) {
    handler(EvreRoEvent.Disconnect(identifier))
}

private fun emitConnectionEvent(
    handler: (EvreRoEvent) -> Unit,
    identifier: EvreRoIdentifier
) {
    handler(EvreRoEvent.Connect(identifier))
}

private fun emitRemoveEvent(
    handler: (EvreRoEvent) -> Unit,
    identifier: EvreRoIdentifier
) {
    handler(EvreRoEvent.Remove(identifier))
}

@Composable
private fun DetailedDataRow(
    deviceState: EvreRoDeviceState,
    batteryPercentage: Int?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows the raw effect code followed by its localized label, looked up during composition.
        Text("soundEffect: ${deviceState.state.preset.soundEffect.code} (${stringResource(deviceState.state.preset.soundEffect.labelRes)})")
        Text("soundVolume: ${deviceState.state.preset.soundVolume.value}")
        Text("lightsEffect: ${deviceState.state.preset.lightsEffect.convertToString()}")
        Text("lightsBrightness: ${deviceState.state.preset.lightsBrightness.value}")
        Text("duration: ${deviceState.state.timer.duration.valueSeconds}")
        // A null battery prints as "-%", and a value such as 80 prints as "80%".
        Text("battery percentage: ${batteryPercentage?.toString() ?: "-"}%")
    }
}

@Composable
private fun DefaultDataRow(
    identifier: EvreRoIdentifier,
    deviceState: EvreRoDeviceState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) lets the MAC address take the leftover width, while the status label keeps
        // its natural width on the right.
        Text(
            identifier.macAddress.value,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center
        )

        // Each state maps to a colour and label pair. Connecting and TemporarilyDisconnected share
        // the warning colour, and the second label breaks onto two lines.
        val (connectionStateColor, connectionStateLabel) = when (deviceState.connectionState) {
            ConnectionState.Disconnected -> ThemeColors.current.error to "Disconnected"
            is ConnectionState.TemporarilyDisconnected -> ThemeColors.current.warning to "Temporarily\nDisconnected"
            ConnectionState.Connecting -> ThemeColors.current.warning to "Connecting"
            is ConnectionState.Ready -> ThemeColors.current.success to "Ready"
        }
        Text(
            connectionStateLabel,
            color = connectionStateColor,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun LightMode.convertToString(): String =
    when (this) {
        is LightMode.Effect -> {
            "${effectNumber} (${stringResource(labelResId)})"
        }

        is LightMode.PaletteMode -> {
            // All four palette styles use the same format: the label, then the colours joined by
            // "/". For example, red and blue give "Label: RGB[255,0,0]/RGB[0,0,255]".
            when (style) {
                LightMode.PaletteMode.PaletteStyle.PATTERN,
                LightMode.PaletteMode.PaletteStyle.GRADIENT,
                LightMode.PaletteMode.PaletteStyle.MIRRORED,
                LightMode.PaletteMode.PaletteStyle.THICK_PATTERN -> "${stringResource(labelResId)}: ${
                    colors.joinToString(separator = "/") {
                        formatRgb(it)
                    }
                }"
            }
        }

        is LightMode.SingleColorMode -> formatRgb(color)
        // Off mode has no colours or label resource, so it uses a fixed string.
        LightMode.OffMode -> "Off"
    }

/**
 * Prints the three channels in red, green, blue order, for example "RGB[10,20,30]".
 */
private fun formatRgb(color: RgbColor) = "RGB[${color.red},${color.green},${color.blue}]"
