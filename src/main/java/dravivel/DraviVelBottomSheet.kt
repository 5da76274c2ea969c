/*
 * Shows a modal bottom sheet for one EvreRo, identified by its MAC address, that reflects the
 * DraviVel setting and lets the user toggle it. A Koin view model, built from DraviVelParameters,
 * exposes a state flow that the sheet collects. Each new state redraws the sheet content. The
 * toggle callback goes straight to the view model, and dismissal is left to the caller through
 * onDismiss.
 */
package dravivel

import analytics.events2.BottomSheets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import evrero.EvreRoIdentifier
import tracking3.TrackingEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraviVelBottomSheet(
    identifier: EvreRoIdentifier,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    viewModel: DraviVelViewModel =
        koinViewModel(
            key = identifier.macAddress.value,
            parameters = { createParameters(identifier) },
        ),
) {
    // Collection follows the composition's lifecycle, so the view model's WhileSubscribed upstream
    // can stop while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    TrackingEffect(BottomSheets.DraviVelBottomSheet.INSTANCE)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // The content's isCryDetecting flag is fed from isDraviVelOn.
        DraviVelBottomSheetContent(
            isCryDetecting = state.isDraviVelOn,
            isConnected = state.isConnected,
            isMotionActive = state.isMotionActive,
            onToggleDraviVel = viewModel::toggleDraviVel,
        )
    }
}

/**
 * Wraps the identifier so Koin can pass it to the DraviVelViewModel constructor; the MAC address
 * key gives each EvreRo its own view model instance.
 */
private fun createParameters(identifier: EvreRoIdentifier): ParametersHolder {
    return parametersOf(DraviVelParameters(identifier = identifier))
}
