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
    // Collection pauses while the lifecycle is below STARTED, so the state does not update in the
    // background.
    val listState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Keyed on viewModel, so observation starts once per ViewModel instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.observeSavedDevices()
    }

    SoothingHandlesListScreenContent(
        state = listState,
        modifier = modifier,
        onAction = { action ->
            when (action) {
                is SoothingHandlesAction.Reconnect -> viewModel.reconnect(action.device)
                is SoothingHandlesAction.Disconnect -> viewModel.temporarilyDisconnect(action.device)
                is SoothingHandlesAction.Connect -> viewModel.requestConnect(action.device)
                SoothingHandlesAction.Refresh -> viewModel.refresh()
            }
        }
    )

    // Navigation comes from ViewModel events, not from onAction.
    NavigationEffect(viewModel) { screenEffect ->
        when (screenEffect) {
            SoothingHandlesEvent.Back -> onBackClick()
            is SoothingHandlesEvent.DeviceClicked -> onSoothingDeviceClick(screenEffect.device)
        }
    }

}
