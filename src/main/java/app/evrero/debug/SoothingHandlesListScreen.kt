/*
 * Wires the list screen content to its view model. It collects state with lifecycle awareness and
 * starts observing saved devices. It maps UI events to callbacks or view model calls, and carries
 * out actions the view model emits.
 */
package app.evrero.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import identifiers.MacAddress
import org.koin.androidx.compose.koinViewModel

@Composable
public fun SoothingHandlesListScreen(
    onSoothingDeviceClick: (MacAddress) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SoothingHandlesViewModel = koinViewModel(),
) {
    val listState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so the observation restarts only when a different view model is
    // supplied, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.observeSavedDevices()
    }

    SoothingHandlesListScreenContent(
        state = listState,
        modifier = modifier,
        handler = { event ->
            when (event) {
                // Remove does not call the view model; it hands the device's MAC address to the
                // click callback.
                EvreRoEvent.NavigateBack -> onBackClick()
                is EvreRoEvent.Remove -> onSoothingDeviceClick(event.identifier.macAddress)
                is EvreRoEvent.Disconnect -> viewModel.temporarilyDisconnect(event.identifier)
                is EvreRoEvent.Connect -> viewModel.requestConnect(event.identifier)
            }
        }
    )

    // The view model's queued actions: a refresh restarts the observation, a reconnect connects.
    NavigationEffect(viewModel) { action ->
        when (action) {
            SoothingHandlesListAction.RefreshAction -> viewModel.observeSavedDevices()
            is SoothingHandlesListAction.ReconnectAction -> viewModel.reconnect(action.identifier)
        }
    }

}
