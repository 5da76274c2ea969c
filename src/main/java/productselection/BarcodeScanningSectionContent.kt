package productselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import l0.d_2

/**
 * Content of the barcode scanning section: the camera box followed by the scan controls.
 */
@Composable
private fun d_2.BarcodeScanningSection(
    scannerViewModel: BarcodeScannerViewModel,
    uiState: State<ProductsState>,
    onScanClick: (ProductSelectionEvent) -> Unit,
) {
    // The camera box is emitted before the controls, so it comes first in this scope's layout.
    ProductSelectionCameraBox(
        viewModel = scannerViewModel,
    )
    BarcodeScanControls(
        uiState.value,
        onScanClick,
        Modifier.h(Alignment.Companion.b()),
    )
}
