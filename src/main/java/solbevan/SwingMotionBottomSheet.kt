/*
 * Shows one device's motion-control modal bottom sheet: it gets a view model from Koin keyed by
 * the device's MAC address, collects its uiState with lifecycle awareness, records a tracking
 * event, and turns each SolbeVanAction from the content into one view-model call.
 */
package solbevan

import analytics.events2.BottomSheets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.BralaTec
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import tracking3.TrackingEffect

/**
 * Keying the view model by MAC address lets reopening for the same device reuse its instance,
 * while another device gets its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SwingMotionBottomSheet(
    parameters: SolbeVanParameters,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ),
    viewModel: SolbeVanViewModel = koinViewModel(
        key = parameters.evreRoIdentifier.macAddress.value,
        parameters = { parametersOf(parameters) },
    ),
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet stops updating in the
    // background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    TrackingEffect(BottomSheets.SolbeVanBottomSheet.INSTANCE)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // Every BralaTec is offered, not a per-device subset.
        SwingSolbeVanContent(state, BralaTec.options) { action ->
            when (action) {
                SolbeVanAction.RemoveFiveMinutes -> viewModel.removeFiveMinutes()
                SolbeVanAction.AddFiveMinutes -> viewModel.addFiveMinutes()
                is SolbeVanAction.ChangeMotion -> viewModel.selectBralaTec(action.bralaTec)
                is SolbeVanAction.ChangeMotionSpeed -> viewModel.selectMotionSpeed(action.motionSpeed)
                SolbeVanAction.TogglePlaying -> viewModel.startMotionSession()
                SolbeVanAction.SwitchTimerMode -> viewModel.toggleInfiniteDuration()
                SolbeVanAction.HideTimerStillRunsInfo -> viewModel.hideBanner()
                SolbeVanAction.HideContinuousPlayInfo -> viewModel.dismissContinuousPlayBanner()
            }
            // The trailing Unit makes the lambda return Unit whatever the view-model calls return.
            Unit
        }
    }
}
