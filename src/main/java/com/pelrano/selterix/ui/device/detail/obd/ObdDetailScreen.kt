/*
 * Collects the view model's state with lifecycle awareness, starts loading when the view model
 * enters composition, turns the state's flags into events passed to the handler, and draws the
 * layout from the current state.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ObdDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: ObdDetailViewModel,
    handler: (ObdDetailEvent) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Each flag effect is keyed on Unit inside its if, so it fires when the flag becomes true and
    // fires again only after the flag drops to false and back.
    if (uiState.shouldNavigateBack) {
        LaunchedEffect(Unit) {
            handler(ObdDetailEvent.Back)
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.load()
    }
    if (uiState.failedToTemporarilyDisconnect) { LaunchedEffect(Unit) { handler(ObdDetailEvent.Cancel) } }
    if (uiState.unableToChangeVehicleType) { LaunchedEffect(Unit) { handler(ObdDetailEvent.Connect) } }
    if (uiState.unableToSaveDisconnectedObd) { LaunchedEffect(Unit) { handler(ObdDetailEvent.Disconnect) } }

    obdDetailLayout(uiState, modifier, handler)
}
